/*
 * Serializes a PreparedSend as four fields back to back: the message and hash strings, then the
 * send params, then the fees, each handled by its own converter. read, write and allocationSize
 * walk the fields in the same order, and that order alone ties each byte range to a field.
 */
package uniffi.yttrium

import java.nio.ByteBuffer

object FfiConverterTypePreparedSend: FfiConverterRustBuffer<PreparedSend> {
    override fun read(buf: ByteBuffer): PreparedSend {
        return PreparedSend(
            message = FfiConverterString.read(buf),
            hash = FfiConverterString.read(buf),
            sendParams = FfiConverterTypeSendParams.read(buf),
            fees = FfiConverterTypePreparedSendFees.read(buf),
        )
    }

    /**
     * The size is the plain sum of the four field sizes, since nothing but the fields is written.
     */
    override fun allocationSize(value: PreparedSend) = (
            FfiConverterString.allocationSize(value.message)
            + FfiConverterString.allocationSize(value.hash)
            + FfiConverterTypeSendParams.allocationSize(value.sendParams)
            + FfiConverterTypePreparedSendFees.allocationSize(value.fees)
    )

    override fun write(value: PreparedSend, buf: ByteBuffer) {
        FfiConverterString.write(value.message, buf)
        FfiConverterString.write(value.hash, buf)
        FfiConverterTypeSendParams.write(value.sendParams, buf)
        FfiConverterTypePreparedSendFees.write(value.fees, buf)
    }
}
