package uniffi.yttrium

// Thrown by Client.prepareDeploy. Nothing names a variant, so none is declared and a
// returned error is freed and reported as undecodable.
sealed class PrepareDeployException : Exception() {
    companion object ErrorHandler : UniffiRustCallStatusErrorHandler<PrepareDeployException> {
        override fun lift(error_buf: RustBuffer.ByValue): PrepareDeployException {
            // Freed before throwing, because this lift never passes the buffer to
            // liftFromRustBuffer.
            RustBuffer.free(error_buf)
            throw RuntimeException("invalid error enum value, something is very wrong!!")
        }
    }
}
