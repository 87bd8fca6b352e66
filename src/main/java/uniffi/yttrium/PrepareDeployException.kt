package uniffi.yttrium

import java.nio.ByteBuffer

sealed class PrepareDeployException : Exception() {
    class SendingDelegationTransaction(val v1: kotlin.String) : PrepareDeployException() {
        override val message
            get() = "v1=${v1}"
    }

    class DelegationTransactionFailed(val v1: kotlin.String) : PrepareDeployException() {
        override val message
            get() = "v1=${v1}"
    }

    class GettingDelegationTransactionReceipt(val v1: kotlin.String) : PrepareDeployException() {
        override val message
            get() = "v1=${v1}"
    }

    class CreatingSponsoredUserOp(val v1: CreateSponsoredUserOpException) : PrepareDeployException() {
        override val message
            get() = "v1=${v1}"
    }

    // Turns the error buffer of a failed Rust call into a PrepareDeployException.
    companion object ErrorHandler : UniffiRustCallStatusErrorHandler<PrepareDeployException> {
        override fun lift(error_buf: RustBuffer.ByValue): PrepareDeployException = FfiConverterTypePrepareDeployError.lift(error_buf)
    }
}

// A 1-based Int tag for the variant followed by its payload.
public object FfiConverterTypePrepareDeployError : FfiConverterRustBuffer<PrepareDeployException> {
    override fun read(buf: ByteBuffer): PrepareDeployException {
        return when (buf.getInt()) {
            1 -> PrepareDeployException.SendingDelegationTransaction(FfiConverterString.read(buf))
            2 -> PrepareDeployException.DelegationTransactionFailed(FfiConverterString.read(buf))
            3 -> PrepareDeployException.GettingDelegationTransactionReceipt(FfiConverterString.read(buf))
            4 -> PrepareDeployException.CreatingSponsoredUserOp(FfiConverterTypeCreateSponsoredUserOpError.read(buf))
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }
    }

    override fun allocationSize(value: PrepareDeployException): ULong = 4UL + when (value) {
        is PrepareDeployException.SendingDelegationTransaction -> FfiConverterString.allocationSize(value.v1)
        is PrepareDeployException.DelegationTransactionFailed -> FfiConverterString.allocationSize(value.v1)
        is PrepareDeployException.GettingDelegationTransactionReceipt -> FfiConverterString.allocationSize(value.v1)
        is PrepareDeployException.CreatingSponsoredUserOp -> FfiConverterTypeCreateSponsoredUserOpError.allocationSize(value.v1)
    }

    override fun write(value: PrepareDeployException, buf: ByteBuffer) {
        when (value) {
            is PrepareDeployException.SendingDelegationTransaction -> {
                buf.putInt(1)
                FfiConverterString.write(value.v1, buf)
            }
            is PrepareDeployException.DelegationTransactionFailed -> {
                buf.putInt(2)
                FfiConverterString.write(value.v1, buf)
            }
            is PrepareDeployException.GettingDelegationTransactionReceipt -> {
                buf.putInt(3)
                FfiConverterString.write(value.v1, buf)
            }
            is PrepareDeployException.CreatingSponsoredUserOp -> {
                buf.putInt(4)
                FfiConverterTypeCreateSponsoredUserOpError.write(value.v1, buf)
            }
        }
    }
}
