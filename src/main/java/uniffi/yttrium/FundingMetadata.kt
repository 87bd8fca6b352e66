package uniffi.yttrium

import java.nio.ByteBuffer

// Read and written by FfiConverterSequenceTypeFundingMetadata.
// Nothing names a field of it, so it has none and its converter reads/writes nothing.
class FundingMetadata

/**
 * Reads and writes zero bytes, so it never moves the buffer position.
 */
public object FfiConverterTypeFundingMetadata : FfiConverterRustBuffer<FundingMetadata> {
    override fun read(buf: ByteBuffer) = FundingMetadata()

    override fun allocationSize(value: FundingMetadata) = 0UL

    override fun write(value: FundingMetadata, buf: ByteBuffer) {}
}
