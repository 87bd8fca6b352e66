/*
 * Converts FfiAccountClient objects to and from raw JNA pointers: lift wraps a pointer in a new
 * FfiAccountClient, lower passes on the result of uniffiClonePointer, and read and write carry
 * that pointer through a ByteBuffer as one 8-byte long.
 */
package uniffi.uniffi_yttrium

import com.sun.jna.Pointer

import java.nio.ByteBuffer

public object FfiConverterTypeFFIAccountClient: FfiConverter<FfiAccountClient, Pointer> {
    override fun lower(value: FfiAccountClient): Pointer = value.uniffiClonePointer()

    override fun lift(value: Pointer): FfiAccountClient {
        return FfiAccountClient(value)
    }

    override fun read(buf: ByteBuffer): FfiAccountClient {
        // Pointers are always read as 8 bytes.
        return lift(Pointer(buf.getLong()))
    }

    override fun allocationSize(value: FfiAccountClient) = 8UL

    override fun write(value: FfiAccountClient, buf: ByteBuffer) {
        // Pointers are always written as 8 bytes.
        buf.putLong(Pointer.nativeValue(lower(value)))
    }
}
