package uniffi.uniffi_yttrium

import com.sun.jna.Native
import com.sun.jna.ptr.ByReference

// Pointer to a RustBuffer whose fields are read and written one by one.
internal class RustBufferByReference : ByReference(16 + Native.POINTER_SIZE) {
    /**
     * Set the pointed-to `RustBuffer` to the given value.
     */
    fun setValue(value: RustBuffer.ByValue) {
        // Offsets 0, 8 and 16 match two 8-byte Longs followed by the pointer, as in RustBuffer.
        getPointer().apply {
            setLong(0, value.capacity)
            setLong(8, value.len)
            setPointer(16, value.data)
        }
    }

    /**
     * Get a `RustBuffer.ByValue` from this reference.
     */
    fun getValue(): RustBuffer.ByValue {
        // NOTE: The offsets are as they are in the C-like struct.
        val pointer = getPointer()
        return RustBuffer.ByValue().also {
            // writeField sets the field and writes it to native memory in one step.
            it.writeField("capacity", pointer.getLong(0L))
            it.writeField("len", pointer.getLong(8L))
            it.writeField("data", pointer.getPointer(16L))
        }
    }
}
