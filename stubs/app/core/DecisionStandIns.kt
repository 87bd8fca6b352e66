// Stands in for a library's decision holder, under the names the decompiled code gives it (no mapping in
// shared/names): DecisionBase (its runner, a Handler, and a shared counter) and DecisionValue (a value
// handed to it), as app.dispatch.DispatchTask kind 9 and app.actions.ActionTask use them.
package app.core

import android.os.Handler
import java.util.concurrent.atomic.AtomicInteger

open class DecisionBase(val runner: Handler) {
    /** The last value handed over (app.actions.ActionTask kind 2). */
    @Volatile var decided: DecisionValue? = null

    companion object {
        val counter = AtomicInteger()
    }
}

class DecisionValue(val value: Any?)
