package uniffi.yttrium

import java.nio.ByteBuffer

// Read and written by FfiConverterSequenceTypeTransactionFee.
// Nothing names a field of it, so it has none and its converter reads/writes nothing.
class TransactionFee

/**
 * Reads and writes zero bytes, so decoding one leaves the buffer position unchanged.
 */
public object FfiConverterTypeTransactionFee : FfiConverterRustBuffer<TransactionFee> {
    override fun read(buf: ByteBuffer) = TransactionFee()

    override fun allocationSize(value: TransactionFee) = 0UL

    override fun write(value: TransactionFee, buf: ByteBuffer) {}
}
