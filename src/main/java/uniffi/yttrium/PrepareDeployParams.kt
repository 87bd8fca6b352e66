package uniffi.yttrium

import java.nio.ByteBuffer

// Passed to Client.prepareDeploy; carried by PreparedGasAbstraction.DeploymentRequired.
// Nothing names a field of it, so it has none and its converter reads/writes nothing.
class PrepareDeployParams

/**
 * Reads and writes zero bytes, so whatever Client.prepareDeploy passes as params carries no
 * fields.
 */
public object FfiConverterTypePrepareDeployParams : FfiConverterRustBuffer<PrepareDeployParams> {
    override fun read(buf: ByteBuffer) = PrepareDeployParams()

    override fun allocationSize(value: PrepareDeployParams) = 0UL

    override fun write(value: PrepareDeployParams, buf: ByteBuffer) {}
}
