/*
 * Converts a list of Transaction to and from a RustBuffer: a 4-byte count comes first, then each
 * transaction in order through FfiConverterTypeTransaction, so read and write must share that
 * layout.
 */
package uniffi.yttrium

import java.nio.ByteBuffer

object FfiConverterSequenceTypeTransaction: FfiConverterRustBuffer<List<Transaction>> {
    override fun allocationSize(value: List<Transaction>): ULong {
        val sizeForLength = 4UL
        // Each item's own estimate is summed, so the total is only as exact as
        // FfiConverterTypeTransaction's.
        val sizeForItems = value.map { FfiConverterTypeTransaction.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun read(buf: ByteBuffer): List<Transaction> {
        val len = buf.getInt()
        return List<Transaction>(len) {
            FfiConverterTypeTransaction.read(buf)
        }
    }

    override fun write(value: List<Transaction>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeTransaction.write(it, buf)
        }
    }

}
