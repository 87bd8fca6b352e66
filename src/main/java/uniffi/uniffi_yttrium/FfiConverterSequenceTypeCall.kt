/*
 * Serialises a list of Call for the native side. allocationSize is 4 bytes for the count plus each
 * element's own size. For example, two calls of 40 bytes each give 84.
 */
package uniffi.uniffi_yttrium

import java.nio.ByteBuffer
import uniffi.yttrium.Call
import uniffi.yttrium.FfiConverterTypeCall

// An Int count followed by each item.
public object FfiConverterSequenceTypeCall : FfiConverterRustBuffer<List<Call>> {
    override fun allocationSize(value: List<Call>): ULong =
        4UL + value.map { FfiConverterTypeCall.allocationSize(it) }.sum()

    override fun read(buf: ByteBuffer): List<Call> {
        val len = buf.getInt()
        // The elements are read back in the order write put them. A negative count makes List()
        // throw IllegalArgumentException.
        return List<Call>(len) { FfiConverterTypeCall.read(buf) }
    }

    override fun write(value: List<Call>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach { FfiConverterTypeCall.write(it, buf) }
    }
}
