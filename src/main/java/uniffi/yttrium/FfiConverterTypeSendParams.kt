/*
 * Wraps a single UserOperationV07, so the encoded bytes, the size and the write are exactly those
 * of userOp, with nothing added around it.
 */
package uniffi.yttrium

import java.nio.ByteBuffer

object FfiConverterTypeSendParams: FfiConverterRustBuffer<SendParams> {
    override fun read(buf: ByteBuffer): SendParams {
        return SendParams(
            userOp = FfiConverterTypeUserOperationV07.read(buf),
        )
    }

    override fun allocationSize(value: SendParams) = (
            FfiConverterTypeUserOperationV07.allocationSize(value.userOp)
    )

    override fun write(value: SendParams, buf: ByteBuffer) {
        FfiConverterTypeUserOperationV07.write(value.userOp, buf)
    }
}
