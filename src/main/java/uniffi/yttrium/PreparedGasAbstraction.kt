package uniffi.yttrium

// The variants and fields FfiConverterTypePreparedGasAbstraction reads and writes (tags 1 and 2).
sealed class PreparedGasAbstraction {
    /**
     * Its prepareDeployParams has the type that Client.prepareDeploy takes as params.
     */
    data class DeploymentRequired(
        val `auth`: PreparedGasAbstractionAuthorization,
        val `prepareDeployParams`: PrepareDeployParams,
    ) : PreparedGasAbstraction()

    data class DeploymentNotRequired(
        val `preparedSend`: PreparedSend,
    ) : PreparedGasAbstraction()
}
