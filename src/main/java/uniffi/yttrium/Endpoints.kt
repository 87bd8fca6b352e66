package uniffi.yttrium

import java.nio.ByteBuffer

/**
 * The RPC, bundler and paymaster services an account client uses.
 */
data class Endpoints (
    var `rpc`: Endpoint,
    var `bundler`: Endpoint,
    var `paymaster`: Endpoint
) {
    companion object
}

public object FfiConverterTypeEndpoints : FfiConverterRustBuffer<Endpoints> {
    override fun read(buf: ByteBuffer): Endpoints {
        return Endpoints(
            FfiConverterTypeEndpoint.read(buf),
            FfiConverterTypeEndpoint.read(buf),
            FfiConverterTypeEndpoint.read(buf),
        )
    }

    override fun allocationSize(value: Endpoints) = (
            FfiConverterTypeEndpoint.allocationSize(value.`rpc`)
            + FfiConverterTypeEndpoint.allocationSize(value.`bundler`)
            + FfiConverterTypeEndpoint.allocationSize(value.`paymaster`)
    )

    override fun write(value: Endpoints, buf: ByteBuffer) {
        FfiConverterTypeEndpoint.write(value.`rpc`, buf)
        FfiConverterTypeEndpoint.write(value.`bundler`, buf)
        FfiConverterTypeEndpoint.write(value.`paymaster`, buf)
    }
}
