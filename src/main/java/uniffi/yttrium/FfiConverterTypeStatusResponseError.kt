/*
 * Encodes a StatusResponseError as createdAt, an 8-byte ULong, then the error string; read must
 * take the ULong before the string.
 */
package uniffi.yttrium

import java.nio.ByteBuffer

public object FfiConverterTypeStatusResponseError : FfiConverterRustBuffer<StatusResponseError> {
    override fun read(buf: ByteBuffer): StatusResponseError {
        return StatusResponseError(
            FfiConverterULong.read(buf),
            FfiConverterString.read(buf),
        )
    }

    /**
     * The size is 8 for createdAt plus the string's allocation size.
     */
    override fun allocationSize(value: StatusResponseError) = (
            FfiConverterULong.allocationSize(value.`createdAt`)
            + FfiConverterString.allocationSize(value.`error`)
    )

    override fun write(value: StatusResponseError, buf: ByteBuffer) {
        FfiConverterULong.write(value.`createdAt`, buf)
        FfiConverterString.write(value.`error`, buf)
    }
}
