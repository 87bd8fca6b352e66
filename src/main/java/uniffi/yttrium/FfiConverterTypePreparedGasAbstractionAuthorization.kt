/*
 * Converts a PreparedGasAbstractionAuthorization to and from the FFI byte buffer as its auth value
 * followed directly by its hash string, with nothing written between or around them.
 */
package uniffi.yttrium

import java.nio.ByteBuffer

object FfiConverterTypePreparedGasAbstractionAuthorization: FfiConverterRustBuffer<PreparedGasAbstractionAuthorization> {
    override fun read(buf: ByteBuffer): PreparedGasAbstractionAuthorization {
        return PreparedGasAbstractionAuthorization(
            auth = FfiConverterTypeFfiAuthorization.read(buf),
            hash = FfiConverterString.read(buf),
        )
    }

    override fun allocationSize(value: PreparedGasAbstractionAuthorization) = (
            FfiConverterTypeFfiAuthorization.allocationSize(value.auth)
            + FfiConverterString.allocationSize(value.hash)
    )

    /**
     * The field order must match read, because the buffer carries no field names and read decodes
     * purely by position.
     */
    override fun write(value: PreparedGasAbstractionAuthorization, buf: ByteBuffer) {
        FfiConverterTypeFfiAuthorization.write(value.auth, buf)
        FfiConverterString.write(value.hash, buf)
    }
}
