package app.wallet

import androidx.compose.runtime.MutableState

/**
 * The lambda group that hands a callback's value to a state (its callers: PasskeyCheckAction kind 8
 * and WalletCallbacks kind 9 take a prompt's error text, ScreenLambdas kinds 13/14 and the wallet
 * sheet's kind 18 a typed text). Written from those callers; the kinds they share set the value.
 */
class StateUpdater(private val state: MutableState<*>, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        when (kind) {
            // Only the kinds its callers use are accepted. Any other kind throws, so a new
            // caller's kind must be added here.
            8, 9, 13, 14, 18 -> (state as MutableState<Any?>).value = value
            else -> throw IllegalArgumentException("StateUpdater kind $kind")
        }
    }
}
