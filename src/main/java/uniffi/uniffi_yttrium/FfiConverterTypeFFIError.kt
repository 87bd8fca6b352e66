package uniffi.uniffi_yttrium

import java.nio.ByteBuffer

public object FfiConverterTypeFFIError : FfiConverterRustBuffer<FfiException> {
    override fun read(buf: ByteBuffer): FfiException {

        // The leading Int picks the variant. Only 1 (General) is known, so any other tag means the
        // buffer does not match this layout.
        return when(buf.getInt()) {
            1 -> FfiException.General(
                FfiConverterString.read(buf),
            )
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }

    }

    override fun allocationSize(value: FfiException): ULong {
        return when(value) {
            is FfiException.General -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                + FfiConverterString.allocationSize(value.v1)
            )
        }
    }

    override fun write(value: FfiException, buf: ByteBuffer) {
        when(value) {
            is FfiException.General -> {
                // Must stay equal to the tag that read maps to General.
                buf.putInt(1)
                FfiConverterString.write(value.v1, buf)
                Unit
            }
        }.let { /* this makes the `when` an expression, which ensures it is exhaustive */ }
    }



}
