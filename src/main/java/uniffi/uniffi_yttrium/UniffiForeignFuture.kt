/*
 * Lays out a native struct of a long handle followed by an optional free callback, for JNA to pass
 * across the FFI.
 */
package uniffi.uniffi_yttrium

import com.sun.jna.Structure

// Types helpful for interfacing with the FFI

@Structure.FieldOrder("handle", "free")
internal open class UniffiForeignFuture(
    @JvmField internal var handle: Long = 0,
    @JvmField internal var free: UniffiForeignFutureFree? = null,
) : Structure() {
    internal class UniffiByValue(
        handle: Long = 0,
        free: UniffiForeignFutureFree? = null,
    ): UniffiForeignFuture(handle, free), Structure.ByValue

    /**
     * Copies handle and free from other into this struct, in the same order as the fields.
     */
    internal fun uniffiSetValue(other: UniffiForeignFuture) {
        handle = other.handle
        free = other.free
    }

}
