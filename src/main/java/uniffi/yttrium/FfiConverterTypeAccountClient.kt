/*
 * Passes AccountClient objects across the FFI as native pointers: lower and lift convert directly,
 * while read and write keep the pointer's address as an 8-byte long inside a buffer.
 */
package uniffi.yttrium

import com.sun.jna.Pointer
import java.nio.ByteBuffer

object FfiConverterTypeAccountClient: FfiConverter<AccountClient, Pointer> {
    override fun lower(value: AccountClient): Pointer {
        return value.uniffiClonePointer()
    }

    override fun lift(value: Pointer): AccountClient {
        return AccountClient(value)
    }

    override fun read(buf: ByteBuffer): AccountClient {
        // Pointers are read as 8 bytes.
        return lift(Pointer(buf.getLong()))
    }

    /**
     * Fixed size, matching the single long that write stores.
     */
    override fun allocationSize(value: AccountClient) = 8UL

    override fun write(value: AccountClient, buf: ByteBuffer) {
        // Pointers are written as 8 bytes.
        buf.putLong(Pointer.nativeValue(lower(value)))
    }
}
