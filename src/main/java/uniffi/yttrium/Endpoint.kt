package uniffi.yttrium

import java.nio.ByteBuffer

/**
 * A service URL and its API key.
 */
data class Endpoint (
    var `baseUrl`: kotlin.String,
    var `apiKey`: kotlin.String
) {
    companion object
}

public object FfiConverterTypeEndpoint : FfiConverterRustBuffer<Endpoint> {
    override fun read(buf: ByteBuffer): Endpoint {
        return Endpoint(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
        )
    }

    override fun allocationSize(value: Endpoint) = (
            FfiConverterString.allocationSize(value.`baseUrl`)
            + FfiConverterString.allocationSize(value.`apiKey`)
    )

    override fun write(value: Endpoint, buf: ByteBuffer) {
        FfiConverterString.write(value.`baseUrl`, buf)
        FfiConverterString.write(value.`apiKey`, buf)
    }
}
