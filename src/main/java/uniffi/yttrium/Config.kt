package uniffi.yttrium

import java.nio.ByteBuffer

/**
 * Account client configuration.
 */
data class Config (
    var `endpoints`: Endpoints
) {
    companion object
}

public object FfiConverterTypeConfig : FfiConverterRustBuffer<Config> {
    override fun read(buf: ByteBuffer): Config {
        return Config(
            FfiConverterTypeEndpoints.read(buf),
        )
    }

    override fun allocationSize(value: Config) = (
            FfiConverterTypeEndpoints.allocationSize(value.`endpoints`)
    )

    override fun write(value: Config, buf: ByteBuffer) {
        FfiConverterTypeEndpoints.write(value.`endpoints`, buf)
    }
}
