package uniffi.yttrium

import java.nio.ByteBuffer

/**
 * Funding sources of a route and the polling interval in ms.
 */
data class Metadata (
    var `fundingFrom`: List<FundingMetadata>,
    var `checkIn`: kotlin.ULong
) {
    companion object
}

public object FfiConverterTypeMetadata : FfiConverterRustBuffer<Metadata> {
    override fun read(buf: ByteBuffer): Metadata {
        return Metadata(
            FfiConverterSequenceTypeFundingMetadata.read(buf),
            FfiConverterULong.read(buf),
        )
    }

    override fun allocationSize(value: Metadata) = (
            FfiConverterSequenceTypeFundingMetadata.allocationSize(value.`fundingFrom`)
            + FfiConverterULong.allocationSize(value.`checkIn`)
    )

    override fun write(value: Metadata, buf: ByteBuffer) {
        FfiConverterSequenceTypeFundingMetadata.write(value.`fundingFrom`, buf)
        FfiConverterULong.write(value.`checkIn`, buf)
    }
}
