/*
 * Applies a stored flag by kind: kind 0 passes the negated flag to a callback, kind 1 sets a
 * back-press callback's enabled state, and others call the action only when the flag is true.
 */
package app.toggle

import androidx.activity.OnBackPressedCallback
import kotlin.jvm.internal.Lambda

class FlagDispatchAction(
    val flag: Boolean,
    val kind: Int,
    val target: Any,
) : Lambda<Unit>(0), Function0<Unit> {
    /**
     * Defaults kind to 2, the flag-gated call.
     */
    constructor(flag: Boolean, action: Function0<Unit>) : this(flag, 2, action)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> (target as (Boolean) -> Unit).invoke(!flag)
            1 -> (target as OnBackPressedCallback).isEnabled = flag
            else -> if (flag) (target as Function0<Unit>).invoke()
        }
    }
}
