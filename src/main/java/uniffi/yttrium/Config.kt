package uniffi.yttrium

import java.nio.ByteBuffer

// Passed to the FfiAccountClient constructor.
// Nothing names a field of it, so it has none and its converter reads/writes nothing.
class Config

public object FfiConverterTypeConfig : FfiConverterRustBuffer<Config> {
    /**
     * Reads no bytes, so the buffer position stays where it was.
     */
    override fun read(buf: ByteBuffer) = Config()

    override fun allocationSize(value: Config) = 0UL

    override fun write(value: Config, buf: ByteBuffer) {}
}
