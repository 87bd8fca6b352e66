/*
 * Encodes PrepareException errors as a 4-byte Int tag followed by one payload. Tags 1
 * (CheckingAccountCode) and 2 (GettingNonce) carry a String, and tag 3 (CreatingSponsoredUserOp)
 * carries a nested error handled by FfiConverterTypeCreateSponsoredUserOpError. For a value to
 * round-trip, read, write and allocationSize must agree on the tag numbers and the payload order.
 */
package uniffi.yttrium

import java.nio.ByteBuffer

public object FfiConverterTypePrepareError : FfiConverterRustBuffer<PrepareException> {
    override fun read(buf: ByteBuffer): PrepareException {
        // Reading the tag advances the buffer, so the String or nested error is read from just
        // after it; a tag outside 1 to 3 throws a RuntimeException.
        return when(buf.getInt()) {
            1 -> PrepareException.CheckingAccountCode(FfiConverterString.read(buf))
            2 -> PrepareException.GettingNonce(FfiConverterString.read(buf))
            3 -> PrepareException.CreatingSponsoredUserOp(FfiConverterTypeCreateSponsoredUserOpError.read(buf))
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }
    }

    override fun allocationSize(value: PrepareException): ULong {
        // Each branch is 4 bytes for the tag plus the payload size; for example, a GettingNonce
        // whose String the String converter sizes at 10 bytes totals 14.
        return when(value) {
            is PrepareException.CheckingAccountCode -> (
                // Size of the Int value
                4UL +
                // Size of the String value
                FfiConverterString.allocationSize(value.v1)
            )
            is PrepareException.GettingNonce -> (
                // Size of the Int value
                4UL +
                // Size of the String value
                FfiConverterString.allocationSize(value.v1)
            )
            is PrepareException.CreatingSponsoredUserOp -> (
                // Size of the Int value
                4UL +
                // Size of the nested error value
                FfiConverterTypeCreateSponsoredUserOpError.allocationSize(value.v1)
            )
        }
    }

    override fun write(value: PrepareException, buf: ByteBuffer) {
        when(value) {
            is PrepareException.CheckingAccountCode -> {
                buf.putInt(1)
                FfiConverterString.write(value.v1, buf)
                Unit
            }
            is PrepareException.GettingNonce -> {
                buf.putInt(2)
                FfiConverterString.write(value.v1, buf)
                Unit
            }
            is PrepareException.CreatingSponsoredUserOp -> {
                buf.putInt(3)
                FfiConverterTypeCreateSponsoredUserOpError.write(value.v1, buf)
                Unit
            }
        }
    }
}
