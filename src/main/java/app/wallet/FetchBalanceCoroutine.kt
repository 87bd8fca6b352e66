/*
 * Clears four shared Compose states and the page index, then, only when enabled on a network in
 * AssetUtils.evmChains, runs GasPriceLoader on the IO dispatcher and copies its nested result into
 * those states.
 */
package app.wallet

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import kotlin.coroutines.coroutineContext
import java.math.BigInteger

internal suspend fun fetchBalanceCoroutine(balanceState: MutableState<Any?>, pendingState: MutableState<Any?>, listAState: MutableState<Any?>, pageIndex: MutableIntState, enabledState: MutableState<*>, networkState: MutableState<*>, listBState: MutableState<Any?>) {
    // Clearing first means an early return leaves every state null and the index at 0.
    balanceState.value = null
    pendingState.value = null
    listAState.value = null
    listBState.value = null
    pageIndex.intValue = 0
    if (enabledState.value as Boolean == false || networkState.value as String !in AssetUtils.evmChains) return
    @Suppress("UNCHECKED_CAST")
    val result = withContext(Dispatchers.IO, GasPriceLoader(networkState, null) as suspend CoroutineScope.() -> Pair<Triple<BigInteger, List<BigInteger>, Int>, List<BigInteger>>?)
    // Throws if this coroutine was cancelled during the load, so a cancelled run writes nothing
    // afterwards.
    coroutineContext.ensureActive()
    balanceState.value = result?.first?.first
    // A list is stored only if every entry is above zero: [5, 0] leaves listAState null, while an
    // empty list passes, because all() is true on empty.
    result?.first?.second?.takeIf { it.all { v -> v > BigInteger.ZERO } }?.let { listAState.value = it }
    result?.second?.takeIf { it.all { v -> v > BigInteger.ZERO } }?.let { listBState.value = it }
    pageIndex.intValue = result?.first?.third ?: 0
}
