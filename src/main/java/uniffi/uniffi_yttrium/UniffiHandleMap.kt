package uniffi.uniffi_yttrium

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

// Map handles to objects
//
// This is used to pass an opaque 64-bit handle representing a foreign object to the Rust code.
internal class UniffiHandleMap<T: Any> {
    /**
     * A concurrent map lets handles be inserted, looked up and removed from several threads at
     * once.
     */
    private val map = ConcurrentHashMap<kotlin.Long, T>()
    /**
     * Handles start at 0 and only increase, so a removed handle is never handed out again unless
     * the Long counter wraps.
     */
    private val counter = AtomicLong(0L)

    val size: Int
        get() = map.size

    // Insert a new object into the handle map and get a handle for it
    fun insert(obj: T): Long {
        // getAndAdd is atomic, so two concurrent inserts never receive the same handle.
        val handle = counter.getAndAdd(1L);
        map.put(handle, obj);
        return handle
    }

    // Get an object from the handle map
    @Throws(InternalException::class)
    fun get(handle: Long): T {
        val obj =  map.get(handle)
        if (obj == null) {
            // The handle was never issued or has already been removed.
            throw InternalException("UniffiHandleMap.get: Invalid handle")
        }
        return obj
    }

    // Remove an entry from the handlemap and get the Kotlin object back
    @Throws(InternalException::class)
    fun remove(handle: Long): T {
        // Removing the entry drops this map's reference to the object and makes the handle invalid
        // from then on. A second remove of the same handle throws.
        val obj =  map.remove(handle)
        if (obj == null) {
            throw InternalException("UniffiHandleMap: Invalid handle")
        }
        return obj
    }
}
