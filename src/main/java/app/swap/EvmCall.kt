package app.swap

/**
 * An EVM single transaction to send.
 *
 * @param chainId     EIP-155 chain id.
 * @param to          Recipient address.
 * @param data        Calldata.
 * @param value       Value to send.
 * @param gas         Gas estimate, nullable.
 * @param toToken     Destination token.
 * @param toAmount    Estimated destination amount.
 */
data class EvmCall(
    val chainId: Long,
    val to: String,
    val data: String,
    val value: String,
    val gas: Long?,
    val toToken: String,
    val toAmount: String,
) : SignRequest() {
    /**
     * Same tag for every chain, so the target network is known only from chainId, not from kind().
     */
    override fun kind(): String = "evm_call"
}
