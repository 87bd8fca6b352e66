package uniffi.uniffi_yttrium

import com.sun.jna.Pointer
import com.sun.jna.Structure

import java.nio.ByteOrder

// A buffer allocated by the Rust library: its capacity, its current length
// and a pointer to the underlying data.
@Structure.FieldOrder("capacity", "len", "data")
open class RustBuffer : Structure() {
    /**
     * Fields must mirror the native struct in FieldOrder: capacity, len, data.
     */
    @JvmField var capacity: Long = 0
    @JvmField var len: Long = 0
    @JvmField var data: Pointer? = null

    class ByValue: RustBuffer(), Structure.ByValue
    class ByReference: RustBuffer(), Structure.ByReference

    internal fun setValue(other: RustBuffer) {
        capacity = other.capacity
        len = other.len
        data = other.data
    }

    companion object {
        /**
         * The memory comes from the Rust library and must be returned with free.
         */
        internal fun alloc(size: ULong = 0UL) = uniffiRustCall() { status ->
            // Note: need to convert the size to a `Long` value to make this work with JVM.
            UniffiLib.INSTANCE.ffi_uniffi_yttrium_rustbuffer_alloc(size.toLong(), status)
        }.also {
            // Rejects a null data pointer even for size 0, so later reads never see null.
            if (it.data == null) {
                throw RuntimeException("RustBuffer.alloc() returned null data pointer (size=${size})")
            }
        }

        /**
         * A ULong above Long.MAX_VALUE turns negative here.
         */
        internal fun create(capacity: ULong, len: ULong, data: Pointer?) =
            RustBuffer.ByValue().also {
                it.capacity = capacity.toLong()
                it.len = len.toLong()
                it.data = data
            }

        internal fun free(buf: RustBuffer.ByValue) = uniffiRustCall() { status ->
            UniffiLib.INSTANCE.ffi_uniffi_yttrium_rustbuffer_free(buf, status)
        }
    }

    /**
     * Returns null when data is null, otherwise a view in big-endian order.
     */
    @Suppress("TooGenericExceptionThrown")
    fun asByteBuffer() =
        this.data?.getByteBuffer(0, len)?.also {
            it.order(ByteOrder.BIG_ENDIAN)
        }
}
