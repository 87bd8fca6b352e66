/*
 * Converts a PreparedSendTransaction by chaining nested converters for the SafeOp, the domain and
 * hash strings, and then the send-transaction params. Every nested read and write advances the
 * same buffer position, so each field starts where the previous one ended.
 */
package uniffi.yttrium

import java.nio.ByteBuffer

object FfiConverterTypePreparedSendTransaction: FfiConverterRustBuffer<PreparedSendTransaction> {
    override fun read(buf: ByteBuffer): PreparedSendTransaction {
        return PreparedSendTransaction(
            safeOp = FfiConverterTypeSafeOp.read(buf),
            domain = FfiConverterString.read(buf),
            hash = FfiConverterString.read(buf),
            doSendTransactionParams = FfiConverterTypeDoSendTransactionParams.read(buf),
        )
    }

    override fun allocationSize(value: PreparedSendTransaction) = (
            FfiConverterTypeSafeOp.allocationSize(value.safeOp)
            + FfiConverterString.allocationSize(value.domain)
            + FfiConverterString.allocationSize(value.hash)
            + FfiConverterTypeDoSendTransactionParams.allocationSize(value.doSendTransactionParams)
    )

    /**
     * domain and hash are both strings, so reordering them here would not be caught by read and
     * would return the two values swapped.
     */
    override fun write(value: PreparedSendTransaction, buf: ByteBuffer) {
        FfiConverterTypeSafeOp.write(value.safeOp, buf)
        FfiConverterString.write(value.domain, buf)
        FfiConverterString.write(value.hash, buf)
        FfiConverterTypeDoSendTransactionParams.write(value.doSendTransactionParams, buf)
    }
}
