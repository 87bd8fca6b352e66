/*
 * Declares calls that chain together: prepare yields a PreparedGasAbstraction, whose
 * DeploymentRequired parameters go to prepareDeploy and whose DeploymentNotRequired holds a
 * PreparedSend; a PreparedSend's sendParams, with a signature, go to send.
 */
package uniffi.yttrium

public interface ClientInterface {
    suspend fun createSponsoredUserOp(chainId: kotlin.String, `from`: kotlin.String, `calls`: List<Call>): PreparedSend

    suspend fun prepare(chainId: kotlin.String, `from`: kotlin.String, `calls`: List<Call>): PreparedGasAbstraction

    suspend fun prepareDeploy(authSig: SignedAuthorization, params: PrepareDeployParams, `sponsor`: kotlin.String?): PreparedSend

    suspend fun send(signature: kotlin.String, params: SendParams): kotlin.String

    /**
     * Both builders return a Client, which FfiConverterTypeClient lifts from the returned pointer.
     */
    fun with4337Urls(`bundlerUrl`: kotlin.String, `paymasterUrl`: kotlin.String): Client

    fun withRpcOverrides(`rpcOverrides`: Map<kotlin.String, kotlin.String>): Client
}
