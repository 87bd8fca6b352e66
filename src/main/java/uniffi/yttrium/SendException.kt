package uniffi.yttrium

sealed class SendException : Exception() {
    class SendingUserOperation(val v1: kotlin.String) : SendException() {
        override val message
            get() = "v1=${v1}"
    }

    class WaitingForUserOperationReceipt(val v1: kotlin.String) : SendException() {
        override val message
            get() = "v1=${v1}"
    }

    // Turns the error buffer of a failed Rust call into a SendException.
    companion object ErrorHandler : UniffiRustCallStatusErrorHandler<SendException> {
        override fun lift(error_buf: RustBuffer.ByValue): SendException = FfiConverterTypeSendError.lift(error_buf)
    }
}
