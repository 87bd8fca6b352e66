/*
 * Pairs a BitmapCache with the CacheCallback used alongside it, in two final fields.
 */
package app.bitmap.cache;

import app.callback.CacheCallback;

public final class CacheRequest {
    public final BitmapCache cache;
    public final CacheCallback callback;

    public CacheRequest(BitmapCache cache, CacheCallback callback) {
        this.cache = cache;
        this.callback = callback;
    }
}
