package uniffi.yttrium

import java.nio.ByteBuffer

/**
 * An EVM transaction of a route; every quantity is a string as the API returns it.
 */
data class Transaction (
    var `from`: kotlin.String,
    var `to`: kotlin.String,
    var `value`: kotlin.String,
    var `gas`: kotlin.String,
    var `gasPrice`: kotlin.String,
    var `data`: kotlin.String,
    var `nonce`: kotlin.String,
    var `maxFeePerGas`: kotlin.String,
    var `maxPriorityFeePerGas`: kotlin.String,
    var `chainId`: kotlin.String
) {
    companion object
}

public object FfiConverterTypeTransaction : FfiConverterRustBuffer<Transaction> {
    override fun read(buf: ByteBuffer): Transaction {
        return Transaction(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
        )
    }

    override fun allocationSize(value: Transaction) = (
            FfiConverterString.allocationSize(value.`from`)
            + FfiConverterString.allocationSize(value.`to`)
            + FfiConverterString.allocationSize(value.`value`)
            + FfiConverterString.allocationSize(value.`gas`)
            + FfiConverterString.allocationSize(value.`gasPrice`)
            + FfiConverterString.allocationSize(value.`data`)
            + FfiConverterString.allocationSize(value.`nonce`)
            + FfiConverterString.allocationSize(value.`maxFeePerGas`)
            + FfiConverterString.allocationSize(value.`maxPriorityFeePerGas`)
            + FfiConverterString.allocationSize(value.`chainId`)
    )

    override fun write(value: Transaction, buf: ByteBuffer) {
        FfiConverterString.write(value.`from`, buf)
        FfiConverterString.write(value.`to`, buf)
        FfiConverterString.write(value.`value`, buf)
        FfiConverterString.write(value.`gas`, buf)
        FfiConverterString.write(value.`gasPrice`, buf)
        FfiConverterString.write(value.`data`, buf)
        FfiConverterString.write(value.`nonce`, buf)
        FfiConverterString.write(value.`maxFeePerGas`, buf)
        FfiConverterString.write(value.`maxPriorityFeePerGas`, buf)
        FfiConverterString.write(value.`chainId`, buf)
    }
}
