package uniffi.yttrium

// Either a delegation must be deployed first (auth to sign), or the send is ready.
sealed class PreparedGasAbstraction {
    data class DeploymentRequired(
        val `auth`: PreparedGasAbstractionAuthorization,
        val `prepareDeployParams`: PrepareDeployParams,
    ) : PreparedGasAbstraction() {
        companion object
    }

    data class DeploymentNotRequired(
        val `preparedSend`: PreparedSend,
    ) : PreparedGasAbstraction() {
        companion object
    }

    companion object
}
