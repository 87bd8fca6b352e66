package uniffi.yttrium

import java.nio.ByteBuffer

/**
 * Serializes the enum as a 4-byte Int tag followed by the chosen variant's fields. The tags read
 * accepts must match the ones write emits.
 */
object FfiConverterTypePreparedGasAbstraction : FfiConverterRustBuffer<PreparedGasAbstraction>{
    override fun read(buf: ByteBuffer): PreparedGasAbstraction {
        // Tags start at 1, not 0. Any other tag means the bytes are not this type, so reading
        // stops with an exception rather than guessing a variant.
        return when(buf.getInt()) {
            1 ->
                PreparedGasAbstraction.DeploymentRequired(
                        auth = FfiConverterTypePreparedGasAbstractionAuthorization.read(buf),
                        prepareDeployParams = FfiConverterTypePrepareDeployParams.read(buf),
                )
            2 ->
                PreparedGasAbstraction.DeploymentNotRequired(
                        preparedSend = FfiConverterTypePreparedSend.read(buf),
                )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * Must equal the bytes write puts out, which is 4 for the tag plus the fields. Otherwise the
     * buffer is sized wrong.
     */
    override fun allocationSize(value: PreparedGasAbstraction) = when(value) {
        is PreparedGasAbstraction.DeploymentRequired -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
                + FfiConverterTypePreparedGasAbstractionAuthorization.allocationSize(value.auth)
                + FfiConverterTypePrepareDeployParams.allocationSize(value.prepareDeployParams)
            )
        }
        is PreparedGasAbstraction.DeploymentNotRequired -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
                + FfiConverterTypePreparedSend.allocationSize(value.preparedSend)
            )
        }
    }

    override fun write(value: PreparedGasAbstraction, buf: ByteBuffer) {
        when(value) {
            is PreparedGasAbstraction.DeploymentRequired -> {
                // auth must come before prepareDeployParams, the same order read consumes them.
                buf.putInt(1)
                FfiConverterTypePreparedGasAbstractionAuthorization.write(value.auth, buf)
                FfiConverterTypePrepareDeployParams.write(value.prepareDeployParams, buf)
                Unit
            }
            is PreparedGasAbstraction.DeploymentNotRequired -> {
                buf.putInt(2)
                FfiConverterTypePreparedSend.write(value.preparedSend, buf)
                Unit
            }
        }.let { /* this makes the `when` an expression, which ensures it is exhaustive */ }
    }
}
