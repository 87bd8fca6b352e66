/*
 * Turns failures of Client.send into Kotlin exceptions: each variant holds one string, which also
 * forms its message, and the ErrorHandler companion lifts a call-status error buffer into a
 * variant.
 */
package uniffi.yttrium

// The variants FfiConverterTypeSendError reads and writes (tags 1 and 2); thrown by Client.send.
sealed class SendException : Exception() {
    class SendingUserOperation(val v1: kotlin.String) : SendException() {
        override val message
            get() = "v1=${v1}"
    }

    class WaitingForUserOperationReceipt(val v1: kotlin.String) : SendException() {
        override val message
            get() = "v1=${v1}"
    }

    companion object ErrorHandler : UniffiRustCallStatusErrorHandler<SendException> {
        override fun lift(error_buf: RustBuffer.ByValue): SendException = FfiConverterTypeSendError.lift(error_buf)
    }
}
