package uniffi.yttrium

import java.nio.ByteBuffer

/**
 * What is needed to send a signed Safe user operation.
 */
data class DoSendTransactionParams (
    var `userOp`: UserOperationV07,
    var `validAfter`: kotlin.String,
    var `validUntil`: kotlin.String
) {
    companion object
}

public object FfiConverterTypeDoSendTransactionParams : FfiConverterRustBuffer<DoSendTransactionParams> {
    override fun read(buf: ByteBuffer): DoSendTransactionParams {
        return DoSendTransactionParams(
            FfiConverterTypeUserOperationV07.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
        )
    }

    override fun allocationSize(value: DoSendTransactionParams) = (
            FfiConverterTypeUserOperationV07.allocationSize(value.`userOp`)
            + FfiConverterString.allocationSize(value.`validAfter`)
            + FfiConverterString.allocationSize(value.`validUntil`)
    )

    override fun write(value: DoSendTransactionParams, buf: ByteBuffer) {
        FfiConverterTypeUserOperationV07.write(value.`userOp`, buf)
        FfiConverterString.write(value.`validAfter`, buf)
        FfiConverterString.write(value.`validUntil`, buf)
    }
}
