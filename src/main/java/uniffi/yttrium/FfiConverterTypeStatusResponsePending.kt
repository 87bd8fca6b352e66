/*
 * Encodes a StatusResponsePending as two 8-byte ULongs, createdAt then checkIn. Both have the same
 * type, so swapping the order in read or write would silently exchange them rather than fail.
 */
package uniffi.yttrium

import java.nio.ByteBuffer

public object FfiConverterTypeStatusResponsePending : FfiConverterRustBuffer<StatusResponsePending> {
    override fun read(buf: ByteBuffer): StatusResponsePending {
        return StatusResponsePending(
            FfiConverterULong.read(buf),
            FfiConverterULong.read(buf),
        )
    }

    /**
     * Always 16 bytes: 8 + 8.
     */
    override fun allocationSize(value: StatusResponsePending) = (
            FfiConverterULong.allocationSize(value.`createdAt`)
            + FfiConverterULong.allocationSize(value.`checkIn`)
    )

    override fun write(value: StatusResponsePending, buf: ByteBuffer) {
        FfiConverterULong.write(value.`createdAt`, buf)
        FfiConverterULong.write(value.`checkIn`, buf)
    }
}
