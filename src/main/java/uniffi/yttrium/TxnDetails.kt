package uniffi.yttrium

import java.nio.ByteBuffer

/**
 * A route transaction with the hash to sign and its fee.
 */
data class TxnDetails (
    var `transaction`: Transaction,
    var `transactionHashToSign`: kotlin.String,
    var `fee`: TransactionFee
) {
    companion object
}

public object FfiConverterTypeTxnDetails : FfiConverterRustBuffer<TxnDetails> {
    override fun read(buf: ByteBuffer): TxnDetails {
        return TxnDetails(
            FfiConverterTypeTransaction.read(buf),
            FfiConverterString.read(buf),
            FfiConverterTypeTransactionFee.read(buf),
        )
    }

    override fun allocationSize(value: TxnDetails) = (
            FfiConverterTypeTransaction.allocationSize(value.`transaction`)
            + FfiConverterString.allocationSize(value.`transactionHashToSign`)
            + FfiConverterTypeTransactionFee.allocationSize(value.`fee`)
    )

    override fun write(value: TxnDetails, buf: ByteBuffer) {
        FfiConverterTypeTransaction.write(value.`transaction`, buf)
        FfiConverterString.write(value.`transactionHashToSign`, buf)
        FfiConverterTypeTransactionFee.write(value.`fee`, buf)
    }
}
