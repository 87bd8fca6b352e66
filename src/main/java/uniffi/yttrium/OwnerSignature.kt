package uniffi.yttrium

import java.nio.ByteBuffer

/**
 * A signature by one owner of a smart account.
 */
data class OwnerSignature (
    var `owner`: kotlin.String,
    var `signature`: kotlin.String
) {
    companion object
}

public object FfiConverterTypeOwnerSignature : FfiConverterRustBuffer<OwnerSignature> {
    override fun read(buf: ByteBuffer): OwnerSignature {
        return OwnerSignature(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
        )
    }

    override fun allocationSize(value: OwnerSignature) = (
            FfiConverterString.allocationSize(value.`owner`)
            + FfiConverterString.allocationSize(value.`signature`)
    )

    override fun write(value: OwnerSignature, buf: ByteBuffer) {
        FfiConverterString.write(value.`owner`, buf)
        FfiConverterString.write(value.`signature`, buf)
    }
}
