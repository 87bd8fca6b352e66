package uniffi.yttrium

import java.nio.ByteBuffer

/**
 * Where bridged funds come from and what bridging costs.
 */
data class FundingMetadata (
    var `chainId`: kotlin.String,
    var `tokenContract`: kotlin.String,
    var `symbol`: kotlin.String,
    var `amount`: kotlin.String,
    var `bridgingFee`: kotlin.String,
    var `decimals`: kotlin.UByte
) {
    companion object
}

public object FfiConverterTypeFundingMetadata : FfiConverterRustBuffer<FundingMetadata> {
    override fun read(buf: ByteBuffer): FundingMetadata {
        return FundingMetadata(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterUByte.read(buf),
        )
    }

    override fun allocationSize(value: FundingMetadata) = (
            FfiConverterString.allocationSize(value.`chainId`)
            + FfiConverterString.allocationSize(value.`tokenContract`)
            + FfiConverterString.allocationSize(value.`symbol`)
            + FfiConverterString.allocationSize(value.`amount`)
            + FfiConverterString.allocationSize(value.`bridgingFee`)
            + FfiConverterUByte.allocationSize(value.`decimals`)
    )

    override fun write(value: FundingMetadata, buf: ByteBuffer) {
        FfiConverterString.write(value.`chainId`, buf)
        FfiConverterString.write(value.`tokenContract`, buf)
        FfiConverterString.write(value.`symbol`, buf)
        FfiConverterString.write(value.`amount`, buf)
        FfiConverterString.write(value.`bridgingFee`, buf)
        FfiConverterUByte.write(value.`decimals`, buf)
    }
}
