package uniffi.yttrium

import java.nio.ByteBuffer

// Either the finished signature, or what still has to be signed (tags 1 and 2).
sealed class SignOutputEnum {
    data class Signature(val v1: kotlin.String) : SignOutputEnum() {
        companion object
    }

    data class SignOutput(val v1: SignOutputObject) : SignOutputEnum() {
        companion object
    }

    companion object
}

public object FfiConverterTypeSignOutputEnum : FfiConverterRustBuffer<SignOutputEnum> {
    override fun read(buf: ByteBuffer): SignOutputEnum {
        return when (buf.getInt()) {
            1 -> SignOutputEnum.Signature(FfiConverterString.read(buf))
            2 -> SignOutputEnum.SignOutput(FfiConverterTypeSignOutputObject.read(buf))
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    override fun allocationSize(value: SignOutputEnum): ULong = 4UL + when (value) {
        is SignOutputEnum.Signature -> FfiConverterString.allocationSize(value.v1)
        is SignOutputEnum.SignOutput -> FfiConverterTypeSignOutputObject.allocationSize(value.v1)
    }

    override fun write(value: SignOutputEnum, buf: ByteBuffer) {
        when (value) {
            is SignOutputEnum.Signature -> {
                buf.putInt(1)
                FfiConverterString.write(value.v1, buf)
            }
            is SignOutputEnum.SignOutput -> {
                buf.putInt(2)
                FfiConverterTypeSignOutputObject.write(value.v1, buf)
            }
        }
    }
}
