/*
 * Declares the errors Client.prepare can raise; uniffiRustCallWithError throws whatever the
 * companion lifts from the error buffer.
 */
package uniffi.yttrium

// The variants FfiConverterTypePrepareError reads and writes (tags 1 to 3); thrown by Client.prepare.
sealed class PrepareException : Exception() {
    class CheckingAccountCode(val v1: kotlin.String) : PrepareException() {
        override val message
            get() = "v1=${v1}"
    }

    /**
     * message shows only the carried value, e.g. GettingNonce("x") gives v1=x.
     */
    class GettingNonce(val v1: kotlin.String) : PrepareException() {
        override val message
            get() = "v1=${v1}"
    }

    class CreatingSponsoredUserOp(val v1: CreateSponsoredUserOpException) : PrepareException() {
        override val message
            get() = "v1=${v1}"
    }

    /**
     * As the companion is named ErrorHandler, PrepareException itself can be passed where a
     * handler is expected.
     */
    companion object ErrorHandler : UniffiRustCallStatusErrorHandler<PrepareException> {
        override fun lift(error_buf: RustBuffer.ByValue): PrepareException = FfiConverterTypePrepareError.lift(error_buf)
    }
}
