package uniffi.yttrium

import java.nio.ByteBuffer

/**
 * A single-field record adds no tag or framing; its bytes are exactly the encoded BridgingError.
 */
public object FfiConverterTypePrepareResponseError: FfiConverterRustBuffer<PrepareResponseError> {
    override fun read(buf: ByteBuffer): PrepareResponseError {
        return PrepareResponseError(
            FfiConverterTypeBridgingError.read(buf),
        )
    }

    override fun allocationSize_I7RO_PI(value: PrepareResponseError): Long {
        return (
            FfiConverterTypeBridgingError.allocationSize_I7RO_PI(value.`error`)
        )
    }

    override fun write(value: PrepareResponseError, buf: ByteBuffer) {
        FfiConverterTypeBridgingError.write(value.`error`, buf)
    }
}
