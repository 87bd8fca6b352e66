package uniffi.yttrium

import java.nio.ByteBuffer

// Returned by ChainAbstractionClient.getUiFields; carried by PrepareDetailedResponseSuccess.Available.
// Nothing names a field of it, so it has none and its converter reads/writes nothing.
class UiFields

/**
 * Reads and writes zero bytes, so Available's v1 adds nothing to its encoding.
 */
public object FfiConverterTypeUiFields : FfiConverterRustBuffer<UiFields> {
    override fun read(buf: ByteBuffer) = UiFields()

    override fun allocationSize(value: UiFields) = 0UL

    override fun write(value: UiFields, buf: ByteBuffer) {}
}
