package uniffi.yttrium

import java.nio.ByteBuffer

// The auth of SignedAuthorization and of PreparedGasAbstractionAuthorization.
// Nothing names a field of it, so it has none and its converter reads/writes nothing.
class FfiAuthorization

/**
 * Contributes zero bytes, so a SignedAuthorization lowers as just its signature string.
 */
public object FfiConverterTypeFfiAuthorization : FfiConverterRustBuffer<FfiAuthorization> {
    override fun read(buf: ByteBuffer) = FfiAuthorization()

    override fun allocationSize(value: FfiAuthorization) = 0UL

    override fun write(value: FfiAuthorization, buf: ByteBuffer) {}
}
