package app.wallet

import java.util.concurrent.atomic.AtomicInteger

/*
 * The wallet refresh that NavigationHelper.refreshInBackground starts: the open wallet's portfolio
 * is loaded again (Home's portfolio load, ApiClient.refresh) unless a newer refresh began.
 */

/** The session's refresh counter. */
class RefreshGeneration {
    val generation: Any = AtomicInteger()
}

/** Loads the open wallet's portfolio again, unless a newer refresh started meanwhile. */
@Suppress("UNUSED_PARAMETER", "RedundantSuspendModifier")
suspend fun refreshWallet(vault: VaultStore, session: Session, generation: Int) {
    if ((session.refresh.generation as AtomicInteger).get() == generation) ApiClient.refresh(session)
}
