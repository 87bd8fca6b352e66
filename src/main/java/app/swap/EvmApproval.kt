package app.swap

/**
 * An EVM ERC-20 approval to send.
 *
 * @param chainId EIP-155 chain id.
 * @param token   ERC-20 contract address.
 * @param spender Spender address.
 * @param amount  Approved amount.
 */
data class EvmApproval(
    val chainId: Long,
    val token: String,
    val spender: String,
    val amount: String,
) : SignRequest() {
    /**
     * Fixed tag that distinguishes this request from the other SignRequest kinds.
     */
    override fun kind(): String = "evm_approval"
}
