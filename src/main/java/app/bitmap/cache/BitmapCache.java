package app.bitmap.cache;

import android.graphics.Bitmap;

import java.util.Map;

/**
 * Bitmap cache keyed by TransactionUiState; trimToSize evicts down to the given size.
 */
public interface BitmapCache {
    CacheResult get(TransactionUiState key);

    void put(TransactionUiState key, Bitmap bitmap, Map map);

    void trimToSize(int size);
}
