package app.wallet

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.os.PersistableBundle
import android.widget.Toast
import org.bouncycastle.crypto.digests.KeccakDigest
import kotlinx.coroutines.launch
import org.json.JSONObject
import wallet.core.jni.AnyAddress
import wallet.core.jni.CoinType
import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Pattern
import kotlin.math.abs
import kotlin.math.round

/** Wallet formatting, address and clipboard helpers. */
object WalletUtils2 {
    /**
     * Allows at most one separator and also matches the empty string, so callers must reject empty
     * input separately.
     */
    val decimalPattern = Regex("\\d*([.,]\\d*)?")
    /**
     * Any chain id not in this set is treated as EVM and validated as an Ethereum address.
     */
    val nonEthChains = setOf("btc", "sol", "ton", "trx")

    /**
     * True if [address] is a valid address for [chainId]. WalletCore decides first;
     * if it throws, each family's own format is matched by hand. EVM addresses
     * (any chain outside [nonEthChains]) must also be 40 hex digits, and a
     * mixed-case one must carry a valid EIP-55 checksum.
     */
    fun isValidAddress(address: String, chainId: String): Boolean {
        val a = address.trim()
        if (a.isEmpty()) return false
        val isEvm = chainId !in nonEthChains
        // if WalletCore throws, the address is checked by hand below
        val byLibrary = runCatching<Boolean?> {
            // Unknown chain ids map to Ethereum, matching the isEvm rule.
            val coin = when (chainId) {
                "btc" -> CoinType.BITCOIN; "sol" -> CoinType.SOLANA
                "ton" -> CoinType.TON; "trx" -> CoinType.TRON; else -> CoinType.ETHEREUM
            }
            AnyAddress.isValid(a, coin)
        }.getOrNull()
        // byLibrary is null only when WalletCore threw; a false from WalletCore is final and skips
        // the regexes.
        val valid = byLibrary ?: when (chainId) {
            "btc" -> Pattern.compile("^(bc1|tb1)[a-z0-9]{20,90}$").matcher(a).matches() ||
                Pattern.compile("^[13mn2][1-9A-HJ-NP-Za-km-z]{25,34}$").matcher(a).matches()
            "sol" -> Pattern.compile("^[1-9A-HJ-NP-Za-km-z]{32,44}$").matcher(a).matches()
            "ton" -> Pattern.compile("^[A-Za-z0-9_-]{48}$").matcher(a).matches()
            "trx" -> Pattern.compile("^T[1-9A-HJ-NP-Za-km-z]{33}$").matcher(a).matches()
            else -> Pattern.compile("^0x[a-fA-F0-9]{40}$").matcher(a).matches()
        }
        if (!valid) return false
        if (!isEvm) return true
        val hex = a.trim().removePrefix("0x").removePrefix("0X")
        // When WalletCore accepted the address, the regex above never ran, so this is the only
        // check of length and hex digits on that path.
        if (hex.length != 40 || !hex.all { it in '0'..'9' || it in 'a'..'f' || it in 'A'..'F' }) return false
        // an all-lowercase or all-uppercase address carries no checksum
        if (hex == hex.lowercase(Locale.ROOT) || hex == hex.uppercase(Locale.ROOT)) return true
        // EIP-55: a letter is uppercase exactly when its nibble of the hash of the lowercase address is 8 or more
        val bytes = hex.lowercase(Locale.ROOT).toByteArray()
        val digest = KeccakDigest(256)
        digest.update(bytes, 0, bytes.size)
        val hash = ByteArray(32)
        digest.doFinal(hash, 0)
        for (i in hex.indices) {
            val ch = hex[i]
            if (ch in '0'..'9') continue
            // Hex digit i maps to hash byte i / 2: an even i uses the high nibble and an odd i the
            // low one, so digit 3 reads the low nibble of hash[1].
            val nibble = (hash[i / 2].toInt() shr (if (i % 2 == 0) 4 else 0)) and 0xf
            if (if (nibble >= 8) ch !in 'A'..'F' else ch !in 'a'..'f') return false
        }
        return true
    }

    /**
     * Copies the recovery phrase to the clipboard, flagged sensitive, and starts
     * the timer that clears it again.
     */
    fun copyRecoveryPhrase(context: Context, phrase: String) {
        val cm = context.getSystemService(ClipboardManager::class.java)
        val clip = ClipData.newPlainText("Recovery phrase", phrase)
        // keep the phrase out of clipboard previews
        if (Build.VERSION.SDK_INT >= 33) {
            // This extra is set only on API 33 and later; older versions get a plain clip.
            clip.description.extras = PersistableBundle().apply {
                putBoolean("android.content.extra.IS_SENSITIVE", true)
            }
        }
        val appCtx = context.applicationContext
        // never put a phrase on the clipboard whose clear marker could not be saved first
        val copyResult = when {
            // The order of the when matters: the clipboard is set only after the clear marker was
            // stored, and a false result or an exception both count as not saved.
            !runCatching { setClipboardMarker(appCtx, ClipRecord(System.currentTimeMillis(), DetailCardHelper.sha256Hex(phrase))) }.getOrDefault(false) -> CopyResult.NOT_SAVED
            runCatching { cm!!.setPrimaryClip(clip) }.isFailure -> CopyResult.NOT_PUBLISHED
            else -> CopyResult.COPIED
        }
        if (copyResult == CopyResult.NOT_SAVED) {
            showToast(context, "Could not copy the phrase")
            return
        }
        // For NOT_PUBLISHED the marker is already stored, so the clear is scheduled for both
        // outcomes past this point.
        AppScope.scope.launch { scheduleClipboardClear(appCtx) }
        if (copyResult == CopyResult.NOT_PUBLISHED) {
            showToast(context, "Could not copy the phrase")
        } else {
            Toast.makeText(context, "Phrase copied — paste it only into a wallet. Clears in 1 min", Toast.LENGTH_LONG).show()
        }
    }

    /** Parses a rates JSON body into a rate table + its `at` timestamp.
     *  Invalid input yields an empty table. */
    fun parseRates(body: String): FxCache {
        val json = runCatching { JSONObject(body) }.getOrNull()
            ?: return FxCache(emptyMap<String, Double>(), 0)
        val ratesJson = json.optJSONObject("rates")
            ?: return FxCache(emptyMap<String, Double>(), 0)
        val rates = buildMap {
            for (key in ratesJson.keys()) {
                // Non-numeric values read as 0.0 here and are dropped by the check below.
                val value = ratesJson.optDouble(key, 0.0)
                // drop zero / non-finite rates, which would make every fiat amount 0
                if (value.isFinite() && value > 0) put(key, value)
            }
        }
        // A missing or unreadable `at` gives 0.
        return FxCache(rates, json.optLong("at", 0L))
    }

    /** The absolute value of an amount: comma-grouped with 2 decimals from 1 up,
     *  otherwise trimmed of trailing zeros. */
    fun formatAmount(value: Double): String = when {
        value.isNaN() || value == 0.0 -> "0"
        // The sign is dropped, so -1234.5 gives "1,234.50"; 0.05 gives "0.0500", which is trimmed
        // to "0.05".
        abs(value) >= 1.0 -> String.format(Locale.US, "%,.2f", abs(value))
        abs(value) >= 0.01 -> String.format(Locale.US, "%.4f", abs(value)).trimEnd('0').trimEnd('.')
        else -> DetailCardHelper.formatPreciseAmount(abs(value))
    }

    /** A USD amount like `~$0.07`; falls back to [coinFallback] if unpriced.
     *  Values under $0.01 show up to 2 significant digits instead of rounding to nothing. */
    fun formatUsd(value: Double?, coinFallback: String): String = when {
        value == null || !value.isFinite() || value <= 0.0 -> coinFallback
        value < 0.0001 -> "<$0.0001"
        // Going through toString formats the shortest decimal form of the double rather than its
        // full binary expansion.
        value >= 0.01 -> "~$" + String.format(Locale.US, "%,.2f", BigDecimal(value.toString()))
        else -> {
            // sub-cent: up to 2 significant digits
            val s = BigDecimal(value.toString()).round(MathContext(2, RoundingMode.HALF_UP))
            "~$" + (if (s.signum() == 0) BigDecimal.ZERO else s.stripTrailingZeros()).toPlainString()
        }
    }

    /** Formats a USD [amount] in the session's display [AppState.currency]: `$0.07`, `€0.06`... */
    fun formatFiat(session: Session, amount: Double): String {
        val fx = findRate(session.currency.value, session.rates.value)
        val v = amount * fx.rate
        // Positive values under a cent show "<€0.01" instead of "€0.00"; negative values use the
        // plain format.
        return if (v > 0 && v < 0.01) "<" + fx.symbol + "0.01"
        else fx.symbol + String.format(Locale.US, "%,.2f", v)
    }

    /** The rate + symbol for [currency]. Falls back to USD when the rate is
     *  missing, not finite or not positive. */
    internal fun findRate(currency: String, rates: Map<String, Double>): FiatAmount {
        val rate = rates[currency]
        return if (rate == null || !rate.isFinite() || rate <= 0) FiatAmount(currencySymbol("USD"), 1.0)
        else FiatAmount(currencySymbol(currency), rate)
    }

    /** Approximate fiat display for a USD amount: `≈$0.07`, or `≈<$0.01` below a cent. */
    fun formatApproxFiat(session: Session, amount: Double): String {
        if (amount <= 0) return ""
        val fx = findRate(session.currency.value, session.rates.value)
        val display = amount * fx.rate
        // display uses the same rate as formatFiat, so this branch never reaches formatFiat's "<"
        // case.
        return if (display >= 0.01) "≈" + formatFiat(session, amount) else "≈<" + fx.symbol + "0.01"
    }

    fun currencySymbol(code: String): String = when (code) {
        "EUR" -> "€"; "GBP" -> "£"; "JPY", "CNY" -> "¥"; "KRW" -> "₩"; "RUB" -> "₽"; "TRY" -> "₺"
        else -> "$"
    }

    fun formatDate(unixSeconds: Long): String {
        if (unixSeconds <= 0) return ""
        val f = SimpleDateFormat("d MMM yyyy, HH:mm:ss", Locale.US)
        f.timeZone = TimeZone.getDefault()
        // Seconds are converted to milliseconds and shown in the device time zone.
        return f.format(Date(unixSeconds * 1000))
    }

    /**
     * Parses a user-entered decimal amount. Digits of any script are mapped to
     * ASCII and the Arabic decimal separator to `.`; `,` is accepted as the
     * decimal separator. Anything else that is not a plain decimal gives null.
     */
    fun parseDecimal(text: String): BigDecimal? {
        val normalized = text.trim()
            .map { ch ->
                when {
                    ch in '0'..'9' -> ch
                    // digitToIntOrNull maps any Unicode decimal digit, so Arabic-Indic '٣' becomes
                    // '3'.
                    ch.digitToIntOrNull() != null -> (ch.digitToIntOrNull()!! + '0'.code).toChar()
                    ch == '٫' -> '.' // Arabic/Persian decimal separator
                    else -> ch
                }
            }.joinToString("")
        if (normalized.isEmpty() || !decimalPattern.matches(normalized)) return null
        // A comma is always a decimal separator, so "1,234" parses as 1.234. A lone "." passes the
        // pattern but throws here, which gives null.
        return runCatching { BigDecimal(normalized.replace(',', '.')) }.getOrNull()
    }

    /** Coin amount — up to 8 decimals; integer amounts are shown without a fraction. */
    fun formatCoinAmount(amount: Double): String {
        // Locale.ROOT keeps '.' as the separator, so trimming works: 1.5 gives "1.5" and 2.0 gives
        // "2".
        val s = String.format(Locale.ROOT, "%.8f", amount).trimEnd('0').trimEnd('.')
        return s.ifEmpty { "0" }
    }

    /** Coin button label — for example `0.00482884 BNB`; zero has no decimals. */
    fun formatWithTicker(amount: Double, ticker: String): String {
        // Both 0.0 and -0.0 take this branch.
        if (amount == 0.0) return "0 $ticker"
        val sign = if (amount < 0) "-" else ""
        return "$sign${DetailCardHelper.formatPreciseAmount(amount)} $ticker"
    }

    /** Amount rounded to cents; values under 2 cents become 0. Null for null or non-finite input. */
    fun roundFiat(amount: Double?): Double? {
        if (amount == null || !amount.isFinite()) return null
        // kotlin.math.round sends ties to the even integer. Examples: 12.347 gives 12.35, 0.019
        // gives 0.02 and is kept, 0.014 gives 0.01 and becomes 0.
        val rounded = round(amount * 100) / 100
        return if (abs(rounded) < 0.02) 0.0 else rounded
    }

    /** `0x1234…abcd` */
    fun shortenAddress(address: String): String =
        if (address.length <= 16) address
        else "${address.take(6)}…${address.takeLast(4)}"

    /** "just now" / "37m ago" / "2h 13m ago" / "5h ago" / "3d ago" / "21 Nov, 14:35". */
    fun timeAgo(unixSeconds: Long, nowSeconds: Long): String {
        if (unixSeconds <= 0) return ""
        val diff = nowSeconds - unixSeconds
        return when {
            // Future times, where diff is negative, also read "just now", and 90–119 s reads "1m
            // ago".
            diff < 90 -> "just now"
            diff < 3600 -> "${diff / 60}m ago"
            diff < 86400 -> {
                // For example, diff 7980 gives "2h 13m ago" and diff 18000 gives "5h ago".
                val h = diff / 3600; val m = (diff % 3600) / 60
                "${h}h" + (if (m > 0) " ${m}m" else "") + " ago"
            }
            diff < 86400 * 30 -> "${diff / 86400}d ago"
            else -> {
                // From 30 days on, the date is shown without a year in the default time zone.
                val f = SimpleDateFormat("d MMM, HH:mm", Locale.US)
                f.format(Date(unixSeconds * 1000))
            }
        }
    }

    fun showToast(context: Context, text: String) =
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()

}
