/*
 * Encodes a BridgingError as a 4-byte integer equal to its ordinal plus one.
 */
package uniffi.yttrium

import java.nio.ByteBuffer

object FfiConverterTypeBridgingError: FfiConverterRustBuffer<BridgingError> {
    override fun read(buf: ByteBuffer) = try {
        // The first constant arrives as 1 and maps to index 0; 0 or out-of-range values fail.
        BridgingError.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: BridgingError) = 4UL

    override fun write(value: BridgingError, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
