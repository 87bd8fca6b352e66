package app.wallet

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Loads balances on the IO dispatcher and merges them into the result state;
// nothing is loaded for the "sol" chain.
suspend fun refreshBalances(
    chainFlow: MutableState<String>,
    address: String,
    accountsFlow: MutableState<Any?>,
    tokensFlow: MutableState<Any?>,
    query: String,
    resultFlow: MutableState<Map<String, Any?>>,
) {
    // Returns before any fetch, so the result state keeps its old entries for "sol".
    if (chainFlow.value == "sol") return
    val results =
        withContext(Dispatchers.IO,
            TokenBalanceFetcher(
                address,
                chainFlow,
                accountsFlow,
                tokensFlow,
                query, null,
            ) as suspend kotlinx.coroutines.CoroutineScope.() -> Map<String, Any?>
        )
    // New keys are added and existing keys are overwritten; keys absent from the fetch stay.
    resultFlow.value = resultFlow.value + results
}
