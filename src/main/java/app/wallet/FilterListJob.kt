/*
 * Loads prices for every wallet except the active one and publishes them to Compose state. It
 * reads ids from the pager model, drops the active id, and runs PriceLoadTask on the IO
 * dispatcher.
 */
package app.wallet

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class FilterListJob(
    private val filterSource: PagerModel,
    private val outputState: MutableState<Map<String, Double?>>,
    private val ioWork: VaultStore
) {
    suspend fun run() {
        val inputs = filterSource.walletIds
        // Every entry equal to activeId is removed, including duplicates; other ids keep their
        // order.
        val filtered = inputs.filterNot {
            it == filterSource.activeId
        }
        val result = withContext(Dispatchers.IO) { 
            (PriceLoadTask(ArrayList(filtered), ioWork, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Map<String, Double?>).invoke(this)
        }
        // The state is written after withContext returns, so readers see only the finished map.
        outputState.value = result
    }
}
