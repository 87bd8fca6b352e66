/*
 * Observes session.screen via snapshotFlow and passes each change to SessionChangeHandler, with
 * the starting screen seeded as the previous one.
 */
package app.wallet

import androidx.compose.runtime.snapshotFlow
import app.ui.SessionChangeHandler
import kotlin.jvm.internal.Ref

suspend fun SessionCollector(
    session: Session
) {
    val prev = Ref.ObjectRef<Any?>().apply { element = session.screen }
    snapshotFlow { session.screen }
        .collect(SessionChangeHandler(prev, session))
}
