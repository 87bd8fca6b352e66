package app.wallet

import java.util.concurrent.atomic.AtomicInteger

/*
 * Interim: the wallet refresh that NavigationHelper.refreshInBackground starts, until the code's
 * own refresh job takes it over (Home's portfolio load, ApiClient.refresh, is what it runs now).
 * Delete this file then.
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
