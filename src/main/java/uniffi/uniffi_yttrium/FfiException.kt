/*
 * Represents errors from the native library as Kotlin exceptions, and its ErrorHandler companion
 * decodes an error RustBuffer into a variant through FfiConverterTypeFFIError.
 */
package uniffi.uniffi_yttrium

sealed class FfiException: Exception(){
    // Each variant is a nested class
    class General(val v1: kotlin.String) : FfiException() {
        override val message
            get() = "v1=${ v1 }"
    }
    

    companion object ErrorHandler : UniffiRustCallStatusErrorHandler<FfiException> {
        override fun lift(error_buf: RustBuffer.ByValue): FfiException = FfiConverterTypeFFIError.lift(error_buf)
    }
}
