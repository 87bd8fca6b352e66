/*
 * Encodes the top-level PrepareResponse as a 4-byte tag, 1 for Success and 2 for Error, followed
 * by the payload written by FfiConverterTypePrepareResponseSuccess or
 * FfiConverterTypePrepareResponseError. The Success payload begins with its own tag, so a
 * successful response carries two tags in a row.
 */
package uniffi.yttrium

import java.nio.ByteBuffer

public object FfiConverterTypePrepareResponse: FfiConverterRustBuffer<PrepareResponse> {
    override fun read(buf: ByteBuffer): PrepareResponse {
        return when(buf.getInt()) {
            1 -> PrepareResponse.Success(FfiConverterTypePrepareResponseSuccess.read(buf))
            2 -> PrepareResponse.Error(FfiConverterTypePrepareResponseError.read(buf))
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    override fun allocationSize(value: PrepareResponse): ULong {
        // A Success that wraps a NotRequired therefore sizes as 4 + 4 + the size of the
        // NotRequired fields.
        return 4UL + when(value) {
            is PrepareResponse.Success -> {
                (FfiConverterTypePrepareResponseSuccess.allocationSize(value.v1))
            }
            is PrepareResponse.Error -> {
                (FfiConverterTypePrepareResponseError.allocationSize(value.v1))
            }
        }
    }

    override fun write(value: PrepareResponse, buf: ByteBuffer) {
        when(value) {
            is PrepareResponse.Success -> {
                buf.putInt(1)
                FfiConverterTypePrepareResponseSuccess.write(value.v1, buf)
            }
            is PrepareResponse.Error -> {
                buf.putInt(2)
                FfiConverterTypePrepareResponseError.write(value.v1, buf)
            }
        }
    }
}
