package uniffi.yttrium

import java.nio.ByteBuffer

/**
 * Error variants use the same 1-based Int tag as the other enums, and each carries one string
 * payload, v1.
 */
object FfiConverterTypeSendError : FfiConverterRustBuffer<SendException>{
    override fun read(buf: ByteBuffer): SendException {
        // An unknown tag throws a plain RuntimeException instead of a SendException, so callers
        // see a decoding failure rather than a send error.
        return when(buf.getInt()) {
            1 -> SendException.SendingUserOperation(
                FfiConverterString.read(buf)
                )
            2 -> SendException.WaitingForUserOperationReceipt(
                FfiConverterString.read(buf)
                )
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }
    }

    /**
     * Both variants differ only in their tag, so for the same v1 they always take 4 bytes plus the
     * string's size.
     */
    override fun allocationSize(value: SendException) = when(value) {
        is SendException.SendingUserOperation -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                + FfiConverterString.allocationSize(value.v1)
            )
        is SendException.WaitingForUserOperationReceipt -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                + FfiConverterString.allocationSize(value.v1)
            )
    }

    override fun write(value: SendException, buf: ByteBuffer) {
        when(value) {
            is SendException.SendingUserOperation -> {
                buf.putInt(1)
                FfiConverterString.write(value.v1, buf)
                Unit
            }
            is SendException.WaitingForUserOperationReceipt -> {
                buf.putInt(2)
                FfiConverterString.write(value.v1, buf)
                Unit
            }
        }.let { /* this makes the `when` an expression, which ensures it is exhaustive */ }
    }
}
