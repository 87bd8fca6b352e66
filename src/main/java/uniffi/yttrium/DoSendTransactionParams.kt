package uniffi.yttrium

import java.nio.ByteBuffer

// Passed to FfiAccountClient.doSendTransactions; in SignStep3Params and PreparedSendTransaction.
// Nothing names a field of it, so it has none and its converter reads/writes nothing.
class DoSendTransactionParams

/**
 * Zero bytes in both directions, so SignStep3Params and PreparedSendTransaction encode only their
 * other fields.
 */
public object FfiConverterTypeDoSendTransactionParams : FfiConverterRustBuffer<DoSendTransactionParams> {
    override fun read(buf: ByteBuffer) = DoSendTransactionParams()

    override fun allocationSize(value: DoSendTransactionParams) = 0UL

    override fun write(value: DoSendTransactionParams, buf: ByteBuffer) {}
}
