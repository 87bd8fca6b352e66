/*
 * Serializes FfiPreparedSignature to and from a RustBuffer byte stream by handing its single
 * messageHash field to FfiConverterString, so read, write and allocationSize must stay aligned
 * with that one field.
 */
package uniffi.uniffi_yttrium

import java.nio.ByteBuffer

public object FfiConverterTypeFfiPreparedSignature: FfiConverterRustBuffer<FfiPreparedSignature> {
    override fun read(buf: ByteBuffer): FfiPreparedSignature {
        return FfiPreparedSignature(
            FfiConverterString.read(buf),
        )
    }

    override fun allocationSize(value: FfiPreparedSignature) = (
            FfiConverterString.allocationSize(value.messageHash)
    )

    override fun write(value: FfiPreparedSignature, buf: ByteBuffer) {
        FfiConverterString.write(value.messageHash, buf)
    }
}
