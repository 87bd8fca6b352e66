// Stands in for a library's merged runnable, under the name the decompiled code gives it (no mapping in
// shared/names): kind 2 (the only one app.dispatch.DispatchTask builds) hands a DecisionValue to its
// DecisionBase, on the base's runner thread.
package app.actions

import app.core.DecisionBase
import app.core.DecisionValue

class ActionTask(val kind: Int, val first: Any?, val second: Any?) : Runnable {
    override fun run() {
        if (kind == 2) (second as DecisionBase).decided = first as DecisionValue
    }
}
