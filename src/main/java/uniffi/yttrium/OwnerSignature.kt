package uniffi.yttrium

import java.nio.ByteBuffer

// FfiAccountClient passes a List<OwnerSignature> through FfiConverterSequenceTypeOwnerSignature.
// Nothing names a field of it, so it has none and its converter reads/writes nothing.
class OwnerSignature

/**
 * Zero bytes per value, so the buffer position is unchanged after read or write.
 */
public object FfiConverterTypeOwnerSignature : FfiConverterRustBuffer<OwnerSignature> {
    override fun read(buf: ByteBuffer) = OwnerSignature()

    override fun allocationSize(value: OwnerSignature) = 0UL

    override fun write(value: OwnerSignature, buf: ByteBuffer) {}
}
