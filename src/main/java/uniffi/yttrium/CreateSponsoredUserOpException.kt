package uniffi.yttrium

import java.nio.ByteBuffer

// Thrown by Client.createSponsoredUserOp and carried by PrepareException.CreatingSponsoredUserOp.
// Nothing names a variant, so none is declared and the converter rejects every tag.
sealed class CreateSponsoredUserOpException : Exception() {
    companion object ErrorHandler : UniffiRustCallStatusErrorHandler<CreateSponsoredUserOpException> {
        /**
         * liftFromRustBuffer frees error_buf in its finally block, even though read throws.
         */
        override fun lift(error_buf: RustBuffer.ByValue): CreateSponsoredUserOpException =
            FfiConverterTypeCreateSponsoredUserOpError.lift(error_buf)
    }
}

public object FfiConverterTypeCreateSponsoredUserOpError : FfiConverterRustBuffer<CreateSponsoredUserOpException> {
    /**
     * Every tag ends here, including one that looks valid. No byte is read and no exception value
     * is built.
     */
    override fun read(buf: ByteBuffer): CreateSponsoredUserOpException =
        throw RuntimeException("invalid error enum value, something is very wrong!!")

    // With no variant declared no value can exist, so these two are never reached.
    override fun allocationSize(value: CreateSponsoredUserOpException): ULong =
        throw IllegalStateException("CreateSponsoredUserOpException has no variants")

    override fun write(value: CreateSponsoredUserOpException, buf: ByteBuffer) =
        throw IllegalStateException("CreateSponsoredUserOpException has no variants")
}
