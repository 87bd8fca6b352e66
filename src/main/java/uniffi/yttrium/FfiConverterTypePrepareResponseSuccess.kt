/*
 * Encodes PrepareResponseSuccess as a 4-byte tag followed by one payload: tag 1 means a
 * PrepareResponseAvailable follows, and tag 2 means a PrepareResponseNotRequired follows. It sits
 * inside PrepareResponse.Success, so its tag comes straight after that outer tag. It mirrors
 * PrepareDetailedResponseSuccess, except that tag 1 carries PrepareResponseAvailable rather than
 * UiFields.
 */
package uniffi.yttrium

import java.nio.ByteBuffer

public object FfiConverterTypePrepareResponseSuccess: FfiConverterRustBuffer<PrepareResponseSuccess> {
    override fun read(buf: ByteBuffer): PrepareResponseSuccess {
        // A tag other than 1 or 2 throws rather than reading any payload.
        return when(buf.getInt()) {
            1 -> PrepareResponseSuccess.Available(FfiConverterTypePrepareResponseAvailable.read(buf))
            2 -> PrepareResponseSuccess.NotRequired(FfiConverterTypePrepareResponseNotRequired.read(buf))
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    override fun allocationSize(value: PrepareResponseSuccess): ULong {
        return 4UL + when(value) {
            is PrepareResponseSuccess.Available -> {
                (FfiConverterTypePrepareResponseAvailable.allocationSize(value.v1))
            }
            is PrepareResponseSuccess.NotRequired -> {
                (FfiConverterTypePrepareResponseNotRequired.allocationSize(value.v1))
            }
        }
    }

    override fun write(value: PrepareResponseSuccess, buf: ByteBuffer) {
        when(value) {
            is PrepareResponseSuccess.Available -> {
                buf.putInt(1)
                FfiConverterTypePrepareResponseAvailable.write(value.v1, buf)
            }
            is PrepareResponseSuccess.NotRequired -> {
                buf.putInt(2)
                FfiConverterTypePrepareResponseNotRequired.write(value.v1, buf)
            }
        }
    }
}
