package uniffi.yttrium

import java.nio.ByteBuffer

/**
 * A fee in the paying token and in the local currency.
 */
data class TransactionFee (
    var `fee`: Amount,
    var `localFee`: Amount
) {
    companion object
}

public object FfiConverterTypeTransactionFee : FfiConverterRustBuffer<TransactionFee> {
    override fun read(buf: ByteBuffer): TransactionFee {
        return TransactionFee(
            FfiConverterTypeAmount.read(buf),
            FfiConverterTypeAmount.read(buf),
        )
    }

    override fun allocationSize(value: TransactionFee) = (
            FfiConverterTypeAmount.allocationSize(value.`fee`)
            + FfiConverterTypeAmount.allocationSize(value.`localFee`)
    )

    override fun write(value: TransactionFee, buf: ByteBuffer) {
        FfiConverterTypeAmount.write(value.`fee`, buf)
        FfiConverterTypeAmount.write(value.`localFee`, buf)
    }
}
