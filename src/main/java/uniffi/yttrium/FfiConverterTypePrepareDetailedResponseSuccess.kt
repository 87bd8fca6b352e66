/*
 * Turns a PrepareDetailedResponseSuccess into bytes in a ByteBuffer and back. The bytes are a
 * 4-byte Int tag followed by the payload of the chosen variant: tag 1 carries UiFields and tag 2
 * carries a PrepareResponseNotRequired, each handled by its own converter. allocationSize counts
 * the same tag and payload, so a buffer can be sized before write fills it.
 */
package uniffi.yttrium

import java.nio.ByteBuffer

public object FfiConverterTypePrepareDetailedResponseSuccess: FfiConverterRustBuffer<PrepareDetailedResponseSuccess> {
    override fun read(buf: ByteBuffer): PrepareDetailedResponseSuccess {
        // The tag is taken first, which leaves the buffer at the start of the payload; an unknown
        // tag throws.
        return when(buf.getInt()) {
            1 -> PrepareDetailedResponseSuccess.Available(FfiConverterTypeUiFields.read(buf))
            2 -> PrepareDetailedResponseSuccess.NotRequired(FfiConverterTypePrepareResponseNotRequired.read(buf))
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    override fun allocationSize(value: PrepareDetailedResponseSuccess): ULong {
        return 4UL + when(value) {
            is PrepareDetailedResponseSuccess.Available -> {
                (FfiConverterTypeUiFields.allocationSize(value.v1))
            }
            is PrepareDetailedResponseSuccess.NotRequired -> {
                (FfiConverterTypePrepareResponseNotRequired.allocationSize(value.v1))
            }
        }
    }

    override fun write(value: PrepareDetailedResponseSuccess, buf: ByteBuffer) {
        when(value) {
            is PrepareDetailedResponseSuccess.Available -> {
                buf.putInt(1)
                FfiConverterTypeUiFields.write(value.v1, buf)
            }
            is PrepareDetailedResponseSuccess.NotRequired -> {
                buf.putInt(2)
                FfiConverterTypePrepareResponseNotRequired.write(value.v1, buf)
            }
        }
    }
}
