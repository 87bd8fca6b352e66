package uniffi.yttrium

import java.nio.ByteBuffer

sealed class CreateSponsoredUserOpException : Exception() {
    class GettingNonce(val v1: kotlin.String) : CreateSponsoredUserOpException() {
        override val message
            get() = "v1=${v1}"
    }

    class GettingUserOperationGasPrice(val v1: kotlin.String) : CreateSponsoredUserOpException() {
        override val message
            get() = "v1=${v1}"
    }

    class SponsoringUserOperation(val v1: kotlin.String) : CreateSponsoredUserOpException() {
        override val message
            get() = "v1=${v1}"
    }

    // Turns the error buffer of a failed Rust call into a CreateSponsoredUserOpException.
    companion object ErrorHandler : UniffiRustCallStatusErrorHandler<CreateSponsoredUserOpException> {
        override fun lift(error_buf: RustBuffer.ByValue): CreateSponsoredUserOpException =
            FfiConverterTypeCreateSponsoredUserOpError.lift(error_buf)
    }
}

// A 1-based Int tag for the variant followed by its message string.
public object FfiConverterTypeCreateSponsoredUserOpError : FfiConverterRustBuffer<CreateSponsoredUserOpException> {
    override fun read(buf: ByteBuffer): CreateSponsoredUserOpException {
        return when (buf.getInt()) {
            1 -> CreateSponsoredUserOpException.GettingNonce(FfiConverterString.read(buf))
            2 -> CreateSponsoredUserOpException.GettingUserOperationGasPrice(FfiConverterString.read(buf))
            3 -> CreateSponsoredUserOpException.SponsoringUserOperation(FfiConverterString.read(buf))
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }
    }

    override fun allocationSize(value: CreateSponsoredUserOpException): ULong = 4UL + when (value) {
        is CreateSponsoredUserOpException.GettingNonce -> FfiConverterString.allocationSize(value.v1)
        is CreateSponsoredUserOpException.GettingUserOperationGasPrice -> FfiConverterString.allocationSize(value.v1)
        is CreateSponsoredUserOpException.SponsoringUserOperation -> FfiConverterString.allocationSize(value.v1)
    }

    override fun write(value: CreateSponsoredUserOpException, buf: ByteBuffer) {
        when (value) {
            is CreateSponsoredUserOpException.GettingNonce -> {
                buf.putInt(1)
                FfiConverterString.write(value.v1, buf)
            }
            is CreateSponsoredUserOpException.GettingUserOperationGasPrice -> {
                buf.putInt(2)
                FfiConverterString.write(value.v1, buf)
            }
            is CreateSponsoredUserOpException.SponsoringUserOperation -> {
                buf.putInt(3)
                FfiConverterString.write(value.v1, buf)
            }
        }
    }
}
