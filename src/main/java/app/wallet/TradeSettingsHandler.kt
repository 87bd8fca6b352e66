/*
 * Holds one of two callbacks. The first constructor wires a token picker that sets the receiving
 * token of a swap, and the second wires a toggle that saves a boolean preference and starts
 * notification work for the wallet. Each constructor fixes kind and stores its arguments in
 * untyped fields. invoke casts those fields back, so what first to fourth and state hold depends
 * on which constructor ran.
 */
package app.wallet

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.launch

// One handler class serves two callbacks; kind selects which one runs.
@Suppress("UNCHECKED_CAST")
class TradeSettingsHandler : (Any?) -> Unit {
    private val kind: Int
    private val state: MutableState<*>
    private val first: Any?
    private val second: Any?
    private val third: Any?
    private val fourth: Any?

    constructor(
        sideState: MutableState<String>,
        fromTokenState: MutableState<SwapToken?>,
        toTokenState: MutableState<SwapToken?>,
        noticeState: MutableState<String>,
        changedState: MutableState<Boolean>,
    ) {
        // For this kind, state is the side, first and second the from and to tokens, third the
        // notice, fourth the changed flag.
        kind = 0
        state = sideState
        first = fromTokenState
        second = toTokenState
        third = noticeState
        fourth = changedState
    }

    constructor(
        preferences: SharedPreferences,
        prefKey: String,
        context: Context,
        session: Session,
        enabledState: MutableState<Boolean>,
    ) {
        // For this kind, first to fourth are preferences, key, context and session, and state is
        // the enabled flag.
        kind = 1
        first = preferences
        second = prefKey
        third = context
        fourth = session
        state = enabledState
    }

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val fromTokenState = first as MutableState<SwapToken?>
                val toTokenState = second as MutableState<SwapToken?>
                val noticeState = third as MutableState<String>
                val changedState = fourth as MutableState<Boolean>
                // Kind 0 expects a non-null SwapToken; any other value throws here.
                val token = value as SwapToken
                (state as MutableState<String>).value = "pay"
                // Picking the current from-token swaps the pair instead of making both sides
                // equal: with from ETH and to USDC, picking ETH gives from USDC and to ETH, and
                // the notice is set.
                if (token == fromTokenState.value) {
                    fromTokenState.value = toTokenState.value
                    noticeState.value = "${token.symbol} → ${token.symbol} " +
                            "isn't a trade on the same network - the pair flipped instead."
                } else {
                    noticeState.value = ""
                }
                toTokenState.value = token
                // The changed flag is set on every pick, whether or not the pair swapped.
                changedState.value = true
            }
            else -> {
                val preferences = first as SharedPreferences
                val prefKey = second as String
                val context = third as Context
                val session = fourth as Session
                val enabled = value as Boolean
                (state as MutableState<Boolean>).value = enabled
                // apply() stores the value without waiting for the disk write.
                preferences.edit().putBoolean(prefKey, enabled).apply()
                // With no wallet or a blank address, only the preference is saved and no
                // notification work starts.
                val key = session.wallet?.address ?: ""
                if (!key.isBlank()) {
                    // Only the application context goes into the launched work, not the context
                    // that was passed in.
                    val applicationContext = context.applicationContext
                    // The work is launched on AppScope, so invoke returns at once and the work
                    // does not depend on the caller's lifetime.
                    AppScope.scope.launch { NotifyTokens(applicationContext, key, enabled) }
                }
            }
        }
    }
}
