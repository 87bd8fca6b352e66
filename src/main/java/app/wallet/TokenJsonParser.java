/*
 * Turns JSONObject contents into insertion-ordered maps, and holds the list of supported token
 * codes paired with their display symbols.
 */
package app.wallet;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public abstract class TokenJsonParser {
    public static final List SUPPORTED_TOKENS = kotlin.collections.CollectionsKt.listOf(new kotlin.Pair[]{new kotlin.Pair("btc", "BTC"), new kotlin.Pair("eth", "ETH"), new kotlin.Pair("sol", "SOL"), new kotlin.Pair("ton", "TON"), new kotlin.Pair("trx", "TRX")});

    /**
     * Each key maps to its value as a double. A value that cannot be read as a number becomes 0.0,
     * and a null object yields an empty map.
     */
    public static Map parseDoubleMap(JSONObject jSONObject) {
        if (jSONObject == null) {
            return kotlin.collections.MapsKt.emptyMap();
        }
        Map linkedHashMap = new LinkedHashMap();
        Iterator<String> keys = jSONObject.keys();
        while (keys.hasNext()) {
            String next = keys.next();
            linkedHashMap.put(next, Double.valueOf(jSONObject.optDouble(next, 0.0d)));
        }
        return linkedHashMap;
    }

    /**
     * Keeps only keys whose value is a nested object with a non-blank str field. For example,
     * {a:{id:x1}, b:3, c:{id:" "}} with id gives {a=x1}.
     */
    public static Map parseStringMap(JSONObject jSONObject, String str) {
        if (jSONObject == null) {
            return kotlin.collections.MapsKt.emptyMap();
        }
        Map linkedHashMap = new LinkedHashMap();
        Iterator<String> keys = jSONObject.keys();
        while (keys.hasNext()) {
            String next = keys.next();
            JSONObject optJSONObject = jSONObject.optJSONObject(next);
            if (optJSONObject != null) {
                String optString = optJSONObject.optString(str);
                if (optString != null && !kotlin.text.StringsKt.isBlank(optString)) {
                    linkedHashMap.put(next, optString);
                }
            }
        }
        return linkedHashMap;
    }
}
