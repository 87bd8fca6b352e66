package uniffi.yttrium

import java.nio.ByteBuffer

// The metadata of PrepareResponseAvailable.
// Nothing names a field of it, so it has none and its converter reads/writes nothing.
class Metadata

/**
 * Reads and writes zero bytes, so it adds nothing to PrepareResponseAvailable's size.
 */
public object FfiConverterTypeMetadata : FfiConverterRustBuffer<Metadata> {
    override fun read(buf: ByteBuffer) = Metadata()

    override fun allocationSize(value: Metadata) = 0UL

    override fun write(value: Metadata, buf: ByteBuffer) {}
}
