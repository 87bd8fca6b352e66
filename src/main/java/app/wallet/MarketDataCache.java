/*
 * Keeps two market caches in static volatile fields and fills each one lazily from shared
 * preferences the first time it is requested. Each getter reads a stored JSON string, parses it
 * and keeps the parsed object, or a freshly built one on any failure. Later calls then return that
 * same instance without reading storage again.
 */
package app.wallet;

public final class MarketDataCache {
    public static final MarketDataCache INSTANCE = new MarketDataCache();
    public static volatile TopCache top;
    public static volatile SparkCache sparklines;
    public static volatile long topFetchedAt;
    public static volatile long sparklinesFetchedAt;

    // Falls back to an empty cache when the stored JSON cannot be read or parsed.
    public static SparkCache getSparklines() {
        Object result;
        SparkCache sparkCache = sparklines;
        if (sparkCache == null) {
            try {
                // A missing key yields the default empty string. The null check covers the
                // platform method's nullable return type.
                String string = ScanScreenKt.appContext().getSharedPreferences("pulzz-market", 0).getString("sparklines", "");
                if (string == null) {
                    string = "";
                }
                result = ScanScreenKt.parseTokenData(string);
            } catch (Throwable th) {
                result = kotlin.ResultKt.createFailure(th);
            }
            if (result instanceof kotlin.Result.Failure) {
                result = new SparkCache();
            }
            SparkCache sparkCache2 = (SparkCache) result;
            sparklines = sparkCache2;
            sparkCache = sparkCache2;
        }
        return sparkCache;
    }

    /**
     * Follows the same lazy pattern as getSparklines, but uses the top key and parseCoins. A
     * failed read or parse stores a new TopCache, so the failure is not retried on later calls.
     */
    public static TopCache getTop() {
        Object result;
        TopCache topCache = top;
        if (topCache == null) {
            try {
                String string = ScanScreenKt.appContext().getSharedPreferences("pulzz-market", 0).getString("top", "");
                if (string == null) {
                    string = "";
                }
                result = ScanScreenKt.parseCoins(string);
            } catch (Throwable th) {
                result = kotlin.ResultKt.createFailure(th);
            }
            if (result instanceof kotlin.Result.Failure) {
                result = new TopCache();
            }
            TopCache topCache2 = (TopCache) result;
            top = topCache2;
            topCache = topCache2;
        }
        return topCache;
    }
}
