package app.bitmap.cache;

import android.graphics.Bitmap;

import coil.memory.MemoryCache;

import java.util.Map;

/**
 * Bitmap cache keyed by MemoryCache.Key; trimToSize evicts down to the given size.
 */
public interface BitmapCache {
    MemoryCache.Value get(MemoryCache.Key key);

    void put(MemoryCache.Key key, Bitmap bitmap, Map map);

    void trimToSize(int size);
}
