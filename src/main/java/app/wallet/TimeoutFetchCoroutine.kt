/*
 * Runs fetchAll with a 25-second limit; on timeout its jobs are cancelled and null is returned.
 */
package app.wallet

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull

suspend fun CoroutineScope.fetchAllWithTimeout(
    symbols: ArrayList<String>,
    fetcher: Addresses,
    retryPolicy: Ref.BooleanRef,
    currencyProvider: Session,
    forceRefresh: Boolean,
    cache: LinkedHashMap<String, String>,
    results: ArrayList<Any>,
    failures: Map<String, String>,
    resultSink: Ref.ObjectRef<Throwable?>,
    context: Context,
    state: MutableState<List<TxRow>>,
): Any? = withTimeoutOrNull(25_000) {
    // Arguments are passed by position, so this function's failures map goes into fetchAll's
    // resultSink parameter and its resultSink ref goes into failures.
    fetchAll(
        symbols, fetcher, retryPolicy, currencyProvider, forceRefresh,
        cache, results, failures, resultSink, context, state
    )
}
