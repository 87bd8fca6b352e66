package app.wallet

import android.content.Context
import kotlinx.coroutines.delay

/** Registers a push token with the backend for this install (WalletActions mode 4, a new token). */
object PushRegistrar {
    /** At most 30 tries, as SwapApi.registerPushToken's loop: 5 s when no install id exists yet, 10 s after a failed call. */
    suspend fun register(context: Context, token: String) {
        // At most 30 tries. Each failed try waits before the next, the last one included, so the
        // delays add up to at most 300 seconds before the loop gives up silently.
        for (attempt in 1..30) {
            val installId = SwapApi.waitForInstallId(context)
            if (installId.isBlank()) { delay(5_000); continue }
            if (SwapOps.registerPushToken(installId, token).hasValue) return
            delay(10_000)
        }
    }
}
