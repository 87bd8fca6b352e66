/*
 * Encodes PrepareResponseError as a record that holds only its error field. Reading, writing and
 * sizing are handed straight to FfiConverterTypeBridgingError, with no extra bytes added.
 */
package uniffi.yttrium

import java.nio.ByteBuffer

public object FfiConverterTypePrepareResponseError: FfiConverterRustBuffer<PrepareResponseError> {
    override fun read(buf: ByteBuffer): PrepareResponseError {
        return PrepareResponseError(
            FfiConverterTypeBridgingError.read(buf),
        )
    }

    override fun allocationSize(value: PrepareResponseError): ULong {
        return (
            FfiConverterTypeBridgingError.allocationSize(value.`error`)
        )
    }

    override fun write(value: PrepareResponseError, buf: ByteBuffer) {
        FfiConverterTypeBridgingError.write(value.`error`, buf)
    }
}
