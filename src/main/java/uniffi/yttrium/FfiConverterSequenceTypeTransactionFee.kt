/*
 * Encodes a list of TransactionFee as a 4-byte count followed by each fee in order, delegating
 * every element to FfiConverterTypeTransactionFee in both directions.
 */
package uniffi.yttrium

import java.nio.ByteBuffer

object FfiConverterSequenceTypeTransactionFee: FfiConverterRustBuffer<List<TransactionFee>> {
    override fun allocationSize(value: List<TransactionFee>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterTypeTransactionFee.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun read(buf: ByteBuffer): List<TransactionFee> {
        // Items are decoded back to back from the shared buffer position, so each element must
        // consume exactly the bytes it wrote.
        val len = buf.getInt()
        return List<TransactionFee>(len) {
            FfiConverterTypeTransactionFee.read(buf)
        }
    }

    override fun write(value: List<TransactionFee>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeTransactionFee.write(it, buf)
        }
    }

}
