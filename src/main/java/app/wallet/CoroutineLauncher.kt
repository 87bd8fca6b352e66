/*
 * Each call launches one LauncherJob in the stored scope with the three call arguments plus the
 * stored list, base name and two states, then returns without waiting for it.
 */
package app.wallet

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CoroutineLauncher(
    private val scope: CoroutineScope,
    private val items: List<String>,
    private val baseName: String,
    private val stateA: MutableState<Any?>,
    private val stateB: MutableState<Any?>,
    private val kind: Int,
) : Function3<String, String, (Any?) -> Any?, Unit> {

    override fun invoke(symbol: String, label: String, fetchStep: (Any?) -> Any?) {
        when (kind) {
            0 -> {
                // LauncherJob gets the arguments in a different order from invoke: label and
                // fetchStep come first, then the stored items, then the symbol.
                scope.launch(block = LauncherJob(label, fetchStep, items, symbol, baseName, stateA, stateB))
            }
            else -> {
                scope.launch(block = LauncherJob(label, fetchStep, items, symbol, baseName, stateA, stateB))
            }
        }
    }
}
