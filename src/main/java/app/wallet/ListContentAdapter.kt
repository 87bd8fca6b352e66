/*
 * Forwards each value to the delegate: kind 0 sends a String cut to its first 16 characters, and
 * any other kind sends a LazyListScope.
 */
package app.wallet

import androidx.compose.foundation.lazy.LazyListScope

class ListContentAdapter(
    private val kind: Int,
    private val delegate: Function1<Any?, Unit>,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        if (kind == 0) {
            val text = value as String
            val limited = text.take(16)
            delegate.invoke(limited)
        } else { val scope = value as LazyListScope
            delegate.invoke(scope)
        }
    }
}
