/*
 * Runs one RouteLoadJob per symbol as a concurrent async child of the receiver scope and suspends
 * until all of them finish, returning their results in symbol order; an empty symbol list returns
 * an empty list at once.
 */
package app.wallet

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

// Starts one PriceUpdater (RouteLoadJob: its 11 arguments) per symbol in this scope and waits for all of them.
suspend fun CoroutineScope.fetchAll(
    symbols: ArrayList<String>,
    fetcher: Addresses,
    retryPolicy: Ref.BooleanRef,
    currencyProvider: Session,
    forceRefresh: Boolean,
    cache: LinkedHashMap<String, String>,
    results: ArrayList<Any>,
    resultSink: Map<String, String>,
    failures: Ref.ObjectRef<Throwable?>,
    context: Context,
    state: MutableState<List<TxRow>>,
): List<Any?> = symbols.map { symbol ->
    async {
        // A new RouteLoadJob is built for each symbol, but the other ten arguments are the same
        // objects for every job, so all jobs share the cache, lists, refs and state.
        RouteLoadJob(
            fetcher, symbol, retryPolicy, currencyProvider, forceRefresh,
            cache, results, resultSink, failures, context, state
        ).run()
    }
}.awaitAll()
