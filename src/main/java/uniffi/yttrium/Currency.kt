package uniffi.yttrium

import java.nio.ByteBuffer

// Passed to ChainAbstractionClient.getUiFields.
// Nothing names a field of it, so it has none and its converter reads/writes nothing.
class Currency

public object FfiConverterTypeCurrency : FfiConverterRustBuffer<Currency> {
    /**
     * Reads no bytes, so a Currency adds nothing to an encoded buffer's length.
     */
    override fun read(buf: ByteBuffer) = Currency()

    override fun allocationSize(value: Currency) = 0UL

    override fun write(value: Currency, buf: ByteBuffer) {}
}
