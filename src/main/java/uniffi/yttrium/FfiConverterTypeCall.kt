/*
 * Encodes a Call record as three consecutive length-prefixed strings (to, value, input) and
 * decodes them in that same order.
 */
package uniffi.yttrium

import java.nio.ByteBuffer

object FfiConverterTypeCall: FfiConverterRustBuffer<Call> {
    override fun read(buf: ByteBuffer): Call {
        // Positional arguments: read order must match both write order and Call's constructor
        // parameters.
        return Call(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
        )
    }

    override fun allocationSize(value: Call) = (
            FfiConverterString.allocationSize(value.to)
                    + FfiConverterString.allocationSize(value.value)
                    + FfiConverterString.allocationSize(value.input)
            )

    override fun write(value: Call, buf: ByteBuffer) {
        FfiConverterString.write(value.to, buf)
        FfiConverterString.write(value.value, buf)
        FfiConverterString.write(value.input, buf)
    }
}
