/*
 * Encodes StatusResponse by handing each variant's record to that record's own converter. The tag
 * is written before the record and is read back first to choose the converter.
 */
package uniffi.yttrium

import java.nio.ByteBuffer

// A 1-based Int tag in the order StatusResponse declares its variants (1 Completed, 2 Error,
// 3 Pending), followed by the variant's record.
public object FfiConverterTypeStatusResponse : FfiConverterRustBuffer<StatusResponse> {
    override fun read(buf: ByteBuffer): StatusResponse {
        // An unknown tag, such as 0 or 4, throws before any record bytes are read.
        return when (buf.getInt()) {
            1 -> StatusResponse.Completed(FfiConverterTypeStatusResponseCompleted.read(buf))
            2 -> StatusResponse.Error(FfiConverterTypeStatusResponseError.read(buf))
            3 -> StatusResponse.Pending(FfiConverterTypeStatusResponsePending.read(buf))
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * The size is 4 bytes for the Int tag plus the record, so a Pending with two ULongs sizes to 4
     * + 8 + 8 = 20. Because this when is an expression over the sealed class, a new variant will
     * not compile until it is sized here.
     */
    override fun allocationSize(value: StatusResponse): ULong = 4UL + when (value) {
        is StatusResponse.Completed -> FfiConverterTypeStatusResponseCompleted.allocationSize(value.v1)
        is StatusResponse.Error -> FfiConverterTypeStatusResponseError.allocationSize(value.v1)
        is StatusResponse.Pending -> FfiConverterTypeStatusResponsePending.allocationSize(value.v1)
    }

    override fun write(value: StatusResponse, buf: ByteBuffer) {
        // Each branch writes its tag first, which must match the number read maps back to the same
        // variant.
        when (value) {
            is StatusResponse.Completed -> {
                buf.putInt(1)
                FfiConverterTypeStatusResponseCompleted.write(value.v1, buf)
            }
            is StatusResponse.Error -> {
                buf.putInt(2)
                FfiConverterTypeStatusResponseError.write(value.v1, buf)
            }
            is StatusResponse.Pending -> {
                buf.putInt(3)
                FfiConverterTypeStatusResponsePending.write(value.v1, buf)
            }
        }
    }
}
