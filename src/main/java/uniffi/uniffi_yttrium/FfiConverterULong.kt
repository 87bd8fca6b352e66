/*
 * Maps Kotlin ULong onto the signed 64-bit Long used across the native boundary by keeping the
 * same bits, so ULong.MAX_VALUE lowers to -1L and lifts back unchanged.
 */
package uniffi.uniffi_yttrium

import java.nio.ByteBuffer

public object FfiConverterULong: FfiConverter<ULong, Long> {
    override fun lift(value: Long): ULong {
        return value.toULong()
    }

    override fun read(buf: ByteBuffer): ULong {
        return lift(buf.getLong())
    }

    override fun lower(value: ULong): Long {
        return value.toLong()
    }

    override fun allocationSize(value: ULong) = 8UL

    override fun write(value: ULong, buf: ByteBuffer) {
        buf.putLong(value.toLong())
    }
}
