/*
 * Calls refreshWidget with the context and false; a null context throws NullPointerException.
 */
package app.wallet

import android.content.Context

internal class RefreshWidgetJob(
    private val context: Context?,
) {
    public fun run() {
        refreshWidget(context!!, false)
    }
}
