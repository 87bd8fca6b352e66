package uniffi.yttrium

import java.nio.ByteBuffer

/**
 * An EIP-7702 authorization.
 */
data class FfiAuthorization (
    var `chainId`: kotlin.String,
    var `address`: kotlin.String,
    var `nonce`: kotlin.ULong
) {
    companion object
}

public object FfiConverterTypeFfiAuthorization : FfiConverterRustBuffer<FfiAuthorization> {
    override fun read(buf: ByteBuffer): FfiAuthorization {
        return FfiAuthorization(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterULong.read(buf),
        )
    }

    override fun allocationSize(value: FfiAuthorization) = (
            FfiConverterString.allocationSize(value.`chainId`)
            + FfiConverterString.allocationSize(value.`address`)
            + FfiConverterULong.allocationSize(value.`nonce`)
    )

    override fun write(value: FfiAuthorization, buf: ByteBuffer) {
        FfiConverterString.write(value.`chainId`, buf)
        FfiConverterString.write(value.`address`, buf)
        FfiConverterULong.write(value.`nonce`, buf)
    }
}
