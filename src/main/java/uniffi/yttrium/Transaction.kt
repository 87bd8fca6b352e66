package uniffi.yttrium

import java.nio.ByteBuffer

// Read and written by the PrepareResponseAvailable/NotRequired and Transaction-list converters.
// Nothing names a field of it, so it has none and its converter reads/writes nothing.
class Transaction

/**
 * Reads and writes zero bytes; every decoded Transaction is a new instance with no fields.
 */
public object FfiConverterTypeTransaction : FfiConverterRustBuffer<Transaction> {
    override fun read(buf: ByteBuffer) = Transaction()

    override fun allocationSize(value: Transaction) = 0UL

    override fun write(value: Transaction, buf: ByteBuffer) {}
}
