package app.wallet

import org.json.JSONObject

// Turns one key of `json` into a (key, value) pair; `kind` selects which value
// is read. Returns null when the entry does not apply to that kind.
class PriceParser(
    private val json: JSONObject,
    private val kind: Int,
) : (String) -> Any? {

    override fun invoke(key: String): Any? {
        return when (kind) {
            // optDouble yields 0.0 for a missing key but NaN for a non-numeric value, so callers
            // still filter NaN.
            0 -> key to json.optDouble(key, 0.0)           // numeric value, 0.0 when missing
            1 -> {                                           // price series for keys without ':'
                // Keys containing ':' belong to kind 2; the series for a plain key may be empty.
                if (":" in key) return null
                val series = json.optJSONObject(key)?.optJSONArray("prices") ?: return null
                val values = buildList { for (i in 0 until series.length()) add(series.optDouble(i)) }
                key to values
            }
            2 -> {                                           // non-empty price series for keys with ':'
                if (":" !in key) return null
                val series = json.optJSONObject(key)?.optJSONArray("prices")
                // A present but empty series is treated as not applicable, unlike kind 1.
                if (series == null || series.length() == 0) return null
                val values = buildList { for (i in 0 until series.length()) add(series.optDouble(i)) }
                key to values
            }
            else -> {                                        // image URL, blank values skipped
                // A missing "image" gives an empty string, which the blank check drops.
                val image = json.optJSONObject(key)?.optString("image")?.takeIf { !it.isBlank() } ?: return null
                key to image
            }
        }
    }
}
