/*
 * Replaces the selected swap token with a default while loading is flagged, but only when the
 * current selection needs replacing.
 */
package app.wallet

import androidx.compose.runtime.MutableState

internal class DefaultSelectionJob(
    private val selectedKey: String,
    private val options: List<SwapToken>,
    private val loadingFlag: MutableState<Boolean>,
    private val selectedState: MutableState<SwapToken>,
    private val fallbackState: MutableState<SwapToken>,
    private val keyState: MutableState<String>,
) {
    fun run() {
        if (!loadingFlag.value) return
        // The current choice is kept if it differs from the fallback and either its chainId is 0,
        // selectedKey equals keyState, or keyState is not "ton".
        if (
            selectedState.value != fallbackState.value &&
            (selectedState.value.chainId == 0 || selectedKey == keyState.value || keyState.value != "ton")
        ) return
        // If there are no options, or every option equals the fallback, the fallback itself is
        // chosen.
        selectedState.value = options.firstOrNull { it != fallbackState.value } ?: fallbackState.value
    }
}
