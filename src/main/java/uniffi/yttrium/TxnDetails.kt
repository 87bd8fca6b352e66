package uniffi.yttrium

import java.nio.ByteBuffer

// Read and written by FfiConverterSequenceTypeTxnDetails.
// Nothing names a field of it, so it has none and its converter reads/writes nothing.
class TxnDetails

/**
 * Zero bytes in and out; each read returns a new instance with no fields.
 */
public object FfiConverterTypeTxnDetails : FfiConverterRustBuffer<TxnDetails> {
    override fun read(buf: ByteBuffer) = TxnDetails()

    override fun allocationSize(value: TxnDetails) = 0UL

    override fun write(value: TxnDetails, buf: ByteBuffer) {}
}
