package app.ui

import app.wallet.Session
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

// The collector SessionCollector hands each shown screen to; [prev] holds the
// screen before, and a screen that differs from it counts as newly shown.
class SessionChangeHandler(private val prev: Ref.ObjectRef<Any?>, private val session: Session) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value == prev.element) return
        prev.element = value
        session.onScreenShown()
    }
}
