package uniffi.yttrium

import java.nio.ByteBuffer

// Same 64 bits as a Long; used by the StatusResponse record converters.
public object FfiConverterULong : FfiConverter<ULong, Long> {
    /**
     * Reinterprets the bits: Long -1 lifts to ULong.MAX_VALUE (18446744073709551615), and lower
     * maps that back to -1.
     */
    override fun lift(value: Long): ULong = value.toULong()

    override fun read(buf: ByteBuffer): ULong = lift(buf.getLong())

    override fun lower(value: ULong): Long = value.toLong()

    /**
     * Always eight bytes, whatever the value.
     */
    override fun allocationSize(value: ULong) = 8UL

    override fun write(value: ULong, buf: ByteBuffer) {
        buf.putLong(value.toLong())
    }
}

// Same 8 bits as a Byte; used by FfiConverterTypeAmount.
public object FfiConverterUByte : FfiConverter<UByte, Byte> {
    /**
     * Byte -1 (0xFF) lifts to 255, and lower maps 255 back to -1.
     */
    override fun lift(value: Byte): UByte = value.toUByte()

    override fun read(buf: ByteBuffer): UByte = lift(buf.get())

    override fun lower(value: UByte): Byte = value.toByte()

    override fun allocationSize(value: UByte) = 1UL

    override fun write(value: UByte, buf: ByteBuffer) {
        buf.put(value.toByte())
    }
}

// Client.prepareDeploy lowers its optional sponsor, a kotlin.String?, through this: one byte, 0 for
// null or 1 followed by the string.
public object FfiConverterOptionalTypePrivateKeySigner : FfiConverterRustBuffer<kotlin.String?> {
    override fun read(buf: ByteBuffer): kotlin.String? {
        // Any nonzero tag byte is read as a present string.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterString.read(buf)
    }

    override fun allocationSize(value: kotlin.String?): ULong =
        if (value == null) 1UL else 1UL + FfiConverterString.allocationSize(value)

    override fun write(value: kotlin.String?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterString.write(value, buf)
        }
    }
}

// Client.withRpcOverrides lowers a Map<String, String> through this: an Int count, then each key
// and value as a string.
public object FfiConverterMapStringTypeUrl : FfiConverterRustBuffer<Map<kotlin.String, kotlin.String>> {
    override fun read(buf: ByteBuffer): Map<kotlin.String, kotlin.String> {
        val len = buf.getInt()
        return buildMap<kotlin.String, kotlin.String>(len) {
            repeat(len) {
                val k = FfiConverterString.read(buf)
                val v = FfiConverterString.read(buf)
                // A duplicate key keeps the value read last, so the map can end up with fewer than
                // len entries.
                this[k] = v
            }
        }
    }

    override fun allocationSize(value: Map<kotlin.String, kotlin.String>): ULong =
        4UL + value.map { (k, v) -> FfiConverterString.allocationSize(k) + FfiConverterString.allocationSize(v) }.sum()

    override fun write(value: Map<kotlin.String, kotlin.String>, buf: ByteBuffer) {
        buf.putInt(value.size)
        // Pairs are written in the map's iteration order, and read inserts them in that order.
        value.forEach { (k, v) ->
            FfiConverterString.write(k, buf)
            FfiConverterString.write(v, buf)
        }
    }
}

// Client lowers its List<Call> arguments through this: an Int count followed by each call.
public object FfiConverterSequenceTypeCall : FfiConverterRustBuffer<List<Call>> {
    override fun allocationSize(value: List<Call>): ULong =
        4UL + value.map { FfiConverterTypeCall.allocationSize(it) }.sum()

    override fun read(buf: ByteBuffer): List<Call> {
        val len = buf.getInt()
        // Calls are read one after another in list order.
        return List<Call>(len) { FfiConverterTypeCall.read(buf) }
    }

    override fun write(value: List<Call>, buf: ByteBuffer) {
        // An empty list is written as just the four-byte count 0.
        buf.putInt(value.size)
        value.forEach { FfiConverterTypeCall.write(it, buf) }
    }
}
