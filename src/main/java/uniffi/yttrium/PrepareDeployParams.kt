package uniffi.yttrium

import java.nio.ByteBuffer

/**
 * The calls to send once the delegation is deployed.
 */
data class PrepareDeployParams (
    var `chainId`: kotlin.String,
    var `from`: kotlin.String,
    var `calls`: List<Call>
) {
    companion object
}

public object FfiConverterTypePrepareDeployParams : FfiConverterRustBuffer<PrepareDeployParams> {
    override fun read(buf: ByteBuffer): PrepareDeployParams {
        return PrepareDeployParams(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterSequenceTypeCall.read(buf),
        )
    }

    override fun allocationSize(value: PrepareDeployParams) = (
            FfiConverterString.allocationSize(value.`chainId`)
            + FfiConverterString.allocationSize(value.`from`)
            + FfiConverterSequenceTypeCall.allocationSize(value.`calls`)
    )

    override fun write(value: PrepareDeployParams, buf: ByteBuffer) {
        FfiConverterString.write(value.`chainId`, buf)
        FfiConverterString.write(value.`from`, buf)
        FfiConverterSequenceTypeCall.write(value.`calls`, buf)
    }
}
