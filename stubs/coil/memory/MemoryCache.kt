// Stands in for coil.memory.MemoryCache of Coil 2 (served only as an Android AAR): the cache key
// and cached value types that the app's bitmap cache interface names.
package coil.memory

import android.graphics.Bitmap

/**
 * Has none of Coil's cache operations (get, set, remove, clear).
 */
interface MemoryCache {
    data class Key(val key: String, val extras: Map<String, String> = emptyMap())

    class Value(val bitmap: Bitmap, val extras: Map<String, Any> = emptyMap())
}
