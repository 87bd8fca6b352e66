/*
 * Encodes a StatusResponseCompleted as its one createdAt field, an 8-byte big-endian ULong, so its
 * size is always 8, or 12 with the tag.
 */
package uniffi.yttrium

import java.nio.ByteBuffer

public object FfiConverterTypeStatusResponseCompleted : FfiConverterRustBuffer<StatusResponseCompleted> {
    override fun read(buf: ByteBuffer): StatusResponseCompleted {
        return StatusResponseCompleted(
            FfiConverterULong.read(buf),
        )
    }

    override fun allocationSize(value: StatusResponseCompleted) = (
            FfiConverterULong.allocationSize(value.`createdAt`)
    )

    override fun write(value: StatusResponseCompleted, buf: ByteBuffer) {
        FfiConverterULong.write(value.`createdAt`, buf)
    }
}
