package app.wallet

import android.content.Context
import app.callbacks.MutableValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull

/**
 * After 25 seconds all pending fetches are cancelled and null is returned instead of the result
 * list.
 */
suspend fun CoroutineScope.fetchAllWithTimeout(
    symbols: ArrayList<String>,
    fetcher: Addresses,
    retryPolicy: kotlin.jvm.internal.w_2,
    currencyProvider: Session,
    forceRefresh: Boolean,
    cache: LinkedHashMap<String, Any?>,
    results: ArrayList<Any?>,
    failures: Map<String, Any?>,
    resultSink: kotlin.jvm.internal.A_2,
    context: Context,
    state: MutableValue<Any?>,
): Any? = withTimeoutOrNull(25_000) {
    // The failures and resultSink arguments are passed positionally into fetchAll's resultSink and
    // failures slots.
    fetchAll(
        symbols, fetcher, retryPolicy, currencyProvider, forceRefresh,
        cache, results, failures, resultSink, context, state
    )
}
