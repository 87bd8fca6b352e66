/*
 * Serializes a list of FundingMetadata to and from a RustBuffer as a 4-byte element count followed
 * by every element in list order, each encoded by FfiConverterTypeFundingMetadata.
 */
package uniffi.yttrium

import java.nio.ByteBuffer

object FfiConverterSequenceTypeFundingMetadata: FfiConverterRustBuffer<List<FundingMetadata>> {
    override fun allocationSize(value: List<FundingMetadata>): ULong {
        val sizeForLength = 4UL
        // For two items this is 4 plus both items' estimates; an empty list needs just the 4
        // bytes.
        val sizeForItems = value.map { FfiConverterTypeFundingMetadata.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun read(buf: ByteBuffer): List<FundingMetadata> {
        val len = buf.getInt()
        // A negative count makes List() throw.
        return List<FundingMetadata>(len) {
            FfiConverterTypeFundingMetadata.read(buf)
        }
    }

    override fun write(value: List<FundingMetadata>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeFundingMetadata.write(it, buf)
        }
    }

}
