/*
 * Packs several UI callbacks into one Function1, and kind chooses which one runs. The four untyped
 * fields hold whatever the chosen branch casts them to. Each secondary constructor fixes the slot
 * order for one kind (1, 2, 4, 5 or 6), so its parameter order differs from the field order; kinds
 * 0 and 3 come only from the primary constructor. invoke casts its argument and fields per kind,
 * so a lambda built with values of the wrong types fails at the cast on its first call.
 */
package app.wallet

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Handler
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.Density
import androidx.core.app.ActivityCompat
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import app.swap.SwapStatus

/**
 * kind selects the branch of invoke. Any value outside 0 to 5 runs the last branch, which the
 * token-list constructor's kind 6 relies on.
 */
internal class ActionLambda(
    val first: Any?,
    val second: Any?,
    val callback: Any?,
    val state: Any?,
    val kind: Int
) : Function1<Any?, Any?> {

    /**
     * Kind 6 slots: first is setExpanded, second is highlighted, callback is onTokenSelected,
     * state is query.
     */
    constructor(
        onTokenSelected: Function1<*, *>,
        setExpanded: Function1<*, *>,
        query: MutableState<*>,
        highlighted: MutableState<*>
    ) : this(setExpanded, highlighted, onTokenSelected, query, 6)

    /**
     * Kind 4 slots: first is keepFullPrecision, second is token, callback is amount, state is
     * activeField.
     */
    constructor(
        activeField: MutableState<*>,
        keepFullPrecision: MutableState<*>,
        token: MutableState<*>,
        amount: MutableState<*>
    ) : this(keepFullPrecision, token, amount, activeField, 4)

    /**
     * Kind 1 slots: first is context, second is permissionChecked, callback is showRationale,
     * state is permissionResult.
     */
    constructor(
        context: Context,
        permissionResult: MutableState<*>,
        permissionChecked: MutableState<*>,
        showRationale: MutableState<*>
    ) : this(context, permissionChecked, showRationale, permissionResult, 1)

    /**
     * Kind 2 slots: first is handler, second is context, callback is secondaryState, state is
     * primaryState.
     */
    constructor(
        handler: Handler,
        context: Context,
        primaryState: MutableState<*>,
        secondaryState: MutableState<*>
    ) : this(handler, context, secondaryState, primaryState, 2)

    /**
     * Kind 5 slots: first is fallbackChain, second is appState, callback is chainIds, state is
     * target.
     */
    constructor(
        fallbackChain: String,
        chainIds: List<*>,
        appState: Session,
        target: MutableState<*>
    ) : this(fallbackChain, appState, chainIds, target, 5)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        when (this.kind) {
            // Focus change of the amount input
            0 -> {
                val z = o as Boolean
                // The keyboard is hidden only when focus is lost, and a null controller is
                // skipped.
                if (!z) {
                    val keyboardController = this.first as SoftwareKeyboardController?
                    keyboardController?.hide()
                }
                // The local state is written first, then the session's inputActive flag, and the
                // caller's callback runs last with the same value.
                val stateValue = this.state as MutableState<Boolean>
                stateValue.value = z
                val appState = this.second as Session
                appState.inputActive.value = z
                val onFocusChange = this.callback as (Boolean) -> Unit
                onFocusChange(z)
                return Unit
            }

            // Camera permission result
            1 -> {
                val isPersistable = o as Boolean
                val cameraPermissionLauncher = this.state as MutableState<Boolean>

                // The grant result is stored, and the checked flag is set on every call so the UI
                // can tell that a result has arrived.
                cameraPermissionLauncher.value = isPersistable
                val permissionChecked = this.second as MutableState<Boolean>
                permissionChecked.value = true

                if (!isPersistable) {
                    val context = this.first as Context
                    var activity: Activity? = null
                    var contextVar: Context? = context
                    // Unwraps ContextWrapper layers until an Activity is found. For example, a
                    // wrapper around an activity yields that activity, while a context that is
                    // neither an Activity nor a wrapper ends the loop with activity still null.
                    while (true) {
                        if (contextVar !is Activity) {
                            if (contextVar is ContextWrapper) {
                                contextVar = contextVar.baseContext
                                continue
                            }
                            break
                        }
                        activity = contextVar
                        break
                    }

                    // The rationale question needs an Activity; without one the flag falls back to
                    // false.
                    val hasCamPerm = if (activity != null) {
                        ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.CAMERA")
                    } else false

                    val cameraPermissionState = this.callback as MutableState<Boolean>
                    cameraPermissionState.value = hasCamPerm
                    return Unit
                }
                // When the permission is granted, no rationale is shown.
                val cameraPermissionState = this.callback as MutableState<Boolean>
                cameraPermissionState.value = false
                return Unit
            }

            2 -> {
                // This branch writes no state itself; both states are only handed to the posted
                // runnable.
                val handler = this.first as Handler
                val context = this.second as Context
                val primaryState = this.state as MutableState<*>
                val secondaryState = this.callback as MutableState<*>
                val event = o as SwapStatus
                // The order update is shown on the main thread (StatusRunnable mode 1, as
                // OrderStatusCallback posts it).
                handler.post(StatusRunnable(event, context, primaryState as MutableState<String>, secondaryState as MutableState<String>))
                return Unit
            }

            // Rendered width of a label at the given font size, in dp
            3 -> {
                val textMeasurer = this.first as TextMeasurer
                val density = this.second as Density
                val baseStyle = this.callback as TextStyle
                val label = this.state as AmountLabel
                val fontSize = o as Int
                // The base style is kept and only the size changes, so an argument of 14 measures
                // at 14.sp.
                val style = baseStyle.copy(fontSize = fontSize.sp)
                // The measured width in pixels.
                val valueWidth = textMeasurer.measure(label.value, style).size.width
                val unit = label.unit
                // The unit is measured with a leading space, and an empty unit adds nothing. For
                // example, a value of 210 px plus a unit of 90 px at density 3 returns 100 dp as a
                // Float.
                val unitWidth = if (unit.length == 0) 0
                else textMeasurer.measure(" " + unit, style).size.width
                return (valueWidth + unitWidth) / density.density
            }

            // Amount input: cuts the fraction to the token's decimals
            4 -> {
                val activeField = this.state as MutableState<String>
                val keepFullPrecision = this.first as State<Boolean>
                val token = this.second as State<SwapToken>
                val amount = this.callback as MutableState<String>
                var text = o as String
                // The active field is set to "pay" on every edit, even when the text ends up
                // unchanged.
                activeField.value = "pay"
                if (!keepFullPrecision.value) {
                    val decimals = token.value.decimals
                    // The first '.' or ',' counts as the separator. For example, with 2 decimals
                    // "1.2345" becomes "1.23", with 0 decimals "12.5" becomes "12", and "1.2" is
                    // kept as it is.
                    val separator = text.indexOfFirst { it == '.' || it == ',' }
                    if (separator >= 0 && text.length - separator - 1 > decimals) {
                        text = text.substring(0, if (decimals != 0) separator + 1 + decimals else separator)
                    }
                }
                amount.value = text
                return Unit
            }

            5 -> {
                val fallbackChain = this.first as String
                val chainIds = this.callback as List<Pair<String?, Number>>
                val appState = this.second as Session
                val target = this.state as MutableState<*>
                val token = o as SwapToken
                val chainId = token.chainId
                // Takes the name of the first pair whose id, as an Int, equals the token's chain
                // id. If no pair matches or the name is null, fallbackChain is used.
                val chain = chainIds.firstOrNull { it.second.toInt() == chainId }?.first ?: fallbackChain
                return TokenPicker.select(appState, target, chain, token)
            }

            else -> {
                val onTokenSelected = this.callback as (SwapToken) -> Unit
                val setExpanded = this.first as (Boolean) -> Unit
                val query = this.state as MutableState<String>
                val highlighted = this.second as MutableState<Any?>
                val token = o as SwapToken
                // The order is: notify the caller, collapse the list, clear the query, then clear
                // the highlight.
                onTokenSelected(token)
                setExpanded(false)
                query.value = ""
                highlighted.value = null
                return Unit
            }
        }
    }
}
