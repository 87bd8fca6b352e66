package app.wallet

import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

// Returns the cached exchange rates, refreshed from /fx unless the cache is
// younger than six hours, holds more than one rate and has a usable rate for
// the session currency (USD always counts as usable). Fetched rates are merged
// over the cached ones and written back to the cache.
suspend fun CoroutineScope.loadFxRates(
    session: Session,
): Map<String, Double> {
    // A missing, empty or undecodable cache falls back to no rates with timestamp 0, which forces
    // a fetch.
    val cached = runCatching {
        val stored = ApiClient.prefs(AppContextHolder.get()).getString("fx_rates", "")
        FxCacheCodec.decode(stored ?: "")
    }.getOrElse { FxCache(emptyMap<String, Double>(), 0L) }

    @Suppress("UNCHECKED_CAST")
    val merged = cached.rates as Map<String, Double>

    val selectedCode = session.currency.value
    val now = System.currentTimeMillis()

    // 21_600_000 ms is six hours; a timestamp in the future or a single cached rate also counts as
    // stale.
    val diskOk = cached.at > 0 && now >= cached.at &&
        now - cached.at < 21_600_000L && merged.size > 1

    val cachedRate = merged[selectedCode]
    // USD needs no cached rate, so a fresh cache suffices when USD is selected.
    val hasUsableSlot = selectedCode == "USD" ||
        (cachedRate != null && !cachedRate.isInfinite() && !cachedRate.isNaN() && cachedRate > 0.0)
    val source: Map<String, Double>?

    if (diskOk && hasUsableSlot) {
        source = null
    } else {
        // A network or parse failure yields null, so the cached rates are returned unchanged and
        // not rewritten.
        source = runCatching {
            val fxRaw = ApiClient.httpGet(20_000, "${ApiClient.baseUrl()}/fx")
            val rates = JSONObject(fxRaw).getJSONObject("rates")
            @Suppress("UNCHECKED_CAST")
            (rates.keys().asSequence().map(PriceParser(rates, 0)) as Sequence<Pair<String, Double>>)
                .filter { (_, rate) -> !rate.isInfinite() && !rate.isNaN() && rate > 0.0 }
                .toMap()
        }.getOrNull()
    }

    // Fetched rates override cached ones per code; codes absent from the fetch keep their old
    // value.
    val merged2 = merged + (source ?: emptyMap())

    // Only a successful fetch rewrites the cache, stamping it with the save time.
    if (source != null && merged2.isNotEmpty()) {
        runCatching {
            val editor = ApiClient.prefs(AppContextHolder.get()).edit()
            val savedAt = System.currentTimeMillis()
            val payload = JSONObject().put("at", savedAt).put("rates", JSONObject(merged2)).toString()
            editor.putString("fx_rates", payload).apply()
        }
    }
    return merged2
}
