package app.wallet

import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode
import java.security.MessageDigest

/**
 * Detail and formatting helpers (only the members WalletUtils2 calls; DetailCard,
 * DetailSummary, fitFontSize and summarizeTransactions belong to the files that call them).
 */
object DetailCardHelper {
    /** SHA-256 of [text]'s UTF-8 bytes as 64 lowercase hex digits (the clipboard marker's hash). */
    fun sha256Hex(text: String): String =
        MessageDigest.getInstance("SHA-256").digest(text.toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }

    /** An amount with up to 8 decimals, trailing zeros trimmed (0.00482884); smaller ones keep 2 significant digits. */
    fun formatPreciseAmount(value: Double): String {
        // NaN, infinities and zero all show as "0"; BigDecimal would throw on NaN or an infinity.
        if (value.isNaN() || value.isInfinite() || value == 0.0) return "0"
        // Built from the double's shortest decimal string, so 0.1 stays 0.1 rather than its binary
        // expansion.
        val exact = BigDecimal(value.toString())
        // From 1e-8 up: 1.234567895 rounds to 1.23456790 and shows as "1.2345679". Below:
        // 0.0000000012345 keeps 2 significant digits, "0.0000000012".
        val shown = if (exact.abs() >= BigDecimal("0.00000001")) exact.setScale(8, RoundingMode.HALF_UP)
        else exact.round(MathContext(2, RoundingMode.HALF_UP))
        return shown.stripTrailingZeros().toPlainString()
    }

    // RefreshDelayCoroutine's call; the pending-refresh flag is kept in the
    // app's preferences.
    fun setRefreshPending(context: android.content.Context, pending: Boolean) {
        ApiClient.prefs(context).edit().putBoolean("refresh_pending", pending).apply()
    }
    // ReconcileTransactions' summary of the account's cached history rows.
    /** (pending, confirmed, failed) counts of [eoa]'s sent rows in the history cache ("rows|<eoa>|main"). */
    fun summarizeTransactions(context: android.content.Context, eoa: String): Triple<Int, Int, Int> {
        // Only the read is held under historyLock; parsing works on the string already taken out.
        val raw = synchronized(historyLock) {
            context.getSharedPreferences("pulzz-history", android.content.Context.MODE_PRIVATE)
                .getString("rows|" + eoa.lowercase(java.util.Locale.ROOT) + "|main", null)
        } ?: return Triple(0, 0, 0)
        // An unparseable cache entry throws JSONException to the caller.
        val json = org.json.JSONObject(raw)
        var pending = 0; var confirmed = 0; var failed = 0
        for (chain in json.keys()) {
            val rows = json.optJSONArray(chain) ?: continue
            for (i in 0 until rows.length()) {
                val row = rows.optJSONObject(i) ?: continue
                // Incoming rows are skipped; any other direction, including self or a missing one,
                // counts as sent.
                if (row.optString("dir") == "in") continue
                // "pending" and "sent" count together; any other status is counted in none of the
                // three.
                when (row.optString("status")) {
                    "pending", "sent" -> pending++
                    "confirmed" -> confirmed++
                    "failed" -> failed++
                }
            }
        }
        return Triple(pending, confirmed, failed)
    }
}
