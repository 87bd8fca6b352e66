package app.wallet

import android.content.Context
import app.callbacks.MutableValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

// Starts one PriceUpdater per symbol in this scope and waits for all of them.
suspend fun CoroutineScope.fetchAll(
    symbols: ArrayList<String>,
    fetcher: Addresses,
    retryPolicy: kotlin.jvm.internal.w_2,
    currencyProvider: Session,
    forceRefresh: Boolean,
    cache: LinkedHashMap<String, Any?>,
    results: ArrayList<Any?>,
    resultSink: Map<String, Any?>,
    failures: kotlin.jvm.internal.A_2,
    context: Context,
    state: MutableValue<Any?>,
): List<Any?> = symbols.map { symbol ->
    async(
        block = PriceUpdater(
            fetcher, symbol, retryPolicy, currencyProvider, forceRefresh,
            cache, results, resultSink, failures, context, state
        )
    )
}.awaitAll()
