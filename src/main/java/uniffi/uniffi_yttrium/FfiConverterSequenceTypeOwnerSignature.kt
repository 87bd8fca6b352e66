/*
 * Serialises lists of OwnerSignature, the form in which UniffiLib's signing and sending functions
 * take signatures. read rebuilds the list in written order, so write and read must agree element
 * by element for the buffer to end exactly after the last one.
 */
package uniffi.uniffi_yttrium

import java.nio.ByteBuffer
import uniffi.yttrium.OwnerSignature
import uniffi.yttrium.FfiConverterTypeOwnerSignature

// An Int count followed by each item.
public object FfiConverterSequenceTypeOwnerSignature : FfiConverterRustBuffer<List<OwnerSignature>> {
    override fun allocationSize(value: List<OwnerSignature>): ULong =
        4UL + value.map { FfiConverterTypeOwnerSignature.allocationSize(it) }.sum()

    override fun read(buf: ByteBuffer): List<OwnerSignature> {
        // A negative count makes the List constructor below throw IllegalArgumentException.
        val len = buf.getInt()
        return List<OwnerSignature>(len) { FfiConverterTypeOwnerSignature.read(buf) }
    }

    override fun write(value: List<OwnerSignature>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach { FfiConverterTypeOwnerSignature.write(it, buf) }
    }
}
