package app.wallet

import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode
import java.security.MessageDigest

/**
 * Detail and formatting helpers (settings job: only the members WalletUtils2 calls; DetailCard,
 * DetailSummary, fitFontSize and summarizeTransactions belong to the files that call them).
 */
object DetailCardHelper {
    /** SHA-256 of [text]'s UTF-8 bytes as 64 lowercase hex digits (the clipboard marker's hash). */
    fun sha256Hex(text: String): String =
        MessageDigest.getInstance("SHA-256").digest(text.toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }

    /** An amount with up to 8 decimals, trailing zeros trimmed (0.00482884); smaller ones keep 2 significant digits. */
    fun formatPreciseAmount(value: Double): String {
        if (value.isNaN() || value.isInfinite() || value == 0.0) return "0"
        val exact = BigDecimal(value.toString())
        val shown = if (exact.abs() >= BigDecimal("0.00000001")) exact.setScale(8, RoundingMode.HALF_UP)
        else exact.round(MathContext(2, RoundingMode.HALF_UP))
        return shown.stripTrailingZeros().toPlainString()
    }

    // data3 job (issue 19): RefreshDelayCoroutine's call; the pending-refresh flag is kept in the
    // app's preferences.
    fun setRefreshPending(context: android.content.Context, pending: Boolean) {
        ApiClient.prefs(context).edit().putBoolean("refresh_pending", pending).apply()
    }
}
