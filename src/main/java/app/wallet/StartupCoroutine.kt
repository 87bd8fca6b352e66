package app.wallet

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

import space.pulzz.app.PulzzApp

class StartupCoroutine(
    private val store: Session,
) {
    suspend fun run(scope: CoroutineScope) {
        // The finally block resets this flag even if a step throws or the coroutine is cancelled.
        store.refreshing.value = true
        try {
            // Each network step is wrapped separately so one failure does not skip the rest.
            // The scam-list load (AssetUtils.loadScamList(PulzzApp, ApiClient.endpoint())) is not in
            // the tree and nothing tells what it reads; AssetUtils.scamFilter screens tokens meanwhile.
            /* runCatching {
                val app: PulzzApp = AssetUtils.app()
                AssetUtils.loadScamList(app, ApiClient.endpoint())
            } */
            val referral = store.currentAddresses()
            if (referral != null) {
                val sent = runCatching {
                    ApiClient.syncReferral(store, referral, true)
                }.getOrDefault(false)
                if (sent) {
                    // A second sync follows once the first one went through.
                    delay(4_000)
                    runCatching { ApiClient.syncReferral(store, referral, false) }
                }
            }
            runCatching { ApiClient.syncSession(store, true) }
            // The history counter is bumped even when every sync failed, so observers still see a
            // refresh.
            val n = store.historyVersion() + 1
            store.historyState.value = n
        } finally {
            store.refreshing.value = false
        }
    }
}
