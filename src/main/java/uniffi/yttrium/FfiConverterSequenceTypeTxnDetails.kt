/*
 * Moves a list of TxnDetails through a RustBuffer as a 4-byte count followed by each element in
 * order, encoded by FfiConverterTypeTxnDetails.
 */
package uniffi.yttrium

import java.nio.ByteBuffer

object FfiConverterSequenceTypeTxnDetails: FfiConverterRustBuffer<List<TxnDetails>> {
    override fun allocationSize(value: List<TxnDetails>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterTypeTxnDetails.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun read(buf: ByteBuffer): List<TxnDetails> {
        val len = buf.getInt()
        return List<TxnDetails>(len) {
            FfiConverterTypeTxnDetails.read(buf)
        }
    }

    override fun write(value: List<TxnDetails>, buf: ByteBuffer) {
        // The count goes first so read knows how many elements to decode; an empty list writes
        // only a zero.
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeTxnDetails.write(it, buf)
        }
    }

}
