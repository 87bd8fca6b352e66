package uniffi.yttrium

// Returned by FfiAccountClient.doSignMessage. Nothing names a variant, so none is
// declared and a returned value is freed and reported as undecodable.
sealed class SignOutputEnum

// FfiAccountClient only lifts it.
public object FfiConverterTypeSignOutputEnum {
    fun lift(value: RustBuffer.ByValue): SignOutputEnum {
        // Freed first, because after the throw no caller is left to release the buffer.
        RustBuffer.free(value)
        throw RuntimeException("invalid enum value, something is very wrong!!")
    }
}
