/*
 * Holds one cached bitmap, its metadata map and its size in bytes, all final.
 */
package app.bitmap.cache;

import android.graphics.Bitmap;

import java.util.Map;

public final class BitmapEntry {
    public final Bitmap bitmap;
    public final int byteCount;
    public final Map metadata;

    /**
     * Arguments arrive as bitmap, map, byteCount.
     */
    public BitmapEntry(Bitmap bitmap, Map map, int byteCount) {
        this.bitmap = bitmap;
        this.metadata = map;
        this.byteCount = byteCount;
    }
}
