package app.wallet

import android.content.Context
import org.json.JSONArray
import org.json.JSONObject

/**
 * Tells the backend to forget removed wallets' addresses for this install (WalletActions mode 5):
 * one POST /push/forget a batch of at most 32 addresses. A failed batch is skipped.
 */
object ForgetWalletCoroutine {
    suspend fun run(batches: List<List<String>>, context: Context) {
        val installId = SwapApi.waitForInstallId(context)
        // Without an install id no request is sent.
        if (installId.isBlank()) return
        for (batch in batches) {
            // Every request carries the same install id, with its batch as a JSON array.
            val body = JSONObject().put("install_id", installId).put("addresses", JSONArray(batch)).toString()
            runCatching { ApiClient.post(ApiClient.baseUrl() + "/push/forget", body) }
        }
    }
}
