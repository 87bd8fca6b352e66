// Stands in for a library's resource cache, under the names the decompiled code gives it (no mapping in
// shared/names): entries by id; ResourceCaches.release drops the given entries from it, under its lock,
// as app.dispatch.DispatchTask kind 11 asks.
package app.resources

import android.util.LongSparseArray

class ResourceCache {
    val entries = LongSparseArray<Any?>()
}

object ResourceCaches {
    @JvmStatic
    fun release(cache: ResourceCache, released: LongSparseArray<*>) {
        synchronized(cache) {
            for (i in 0 until released.size()) cache.entries.remove(released.keyAt(i))
        }
    }
}
