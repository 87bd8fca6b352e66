package app.swap

import java.math.BigInteger

/**
 * Checks that a swap build matches the quote the user reviewed before anything is signed.
 */
object SwapVerify {

    /** Selectors a swap action may call. */
    val swapSelectors = setOf("04e45aaf", "38ed1739", "414bf389", "2213bc0b")

    /** Native wrap/unwrap. */
    val wrapSelectors = setOf("d0e30db0", "2e1a7d4d")

    /** Selectors that move or authorize tokens; a swap never signs one. */
    val blockedSelectors = setOf(
        "39509351",
        "23b872dd",
        "a22cb465",
        "39509351",
        "e1e10d8d",
        "a9059cbb",
        "42842e0e",
        "b88d4fde",
        "f242432a",
        "2eb2c2d6",
        "d505accf",
    )

    /** Chain ids on which 0x may use its `0x0000000000001ff3684f28c67538d4d072c22734` spender. */
    val permit2ChainIds = setOf(
        1L, 10L, 56L, 130L, 137L, 324L, 480L, 8453L, 42161L, 43114L, 59144L,
        534352L, 57073L, 80094L, 999L, 9745L, 2741L, 146L, 143L, 1231L, 4663L,
    )
    /** Chain ids on which 0x may use its `0x0000000000005e88410ccdfade4a5efae4b49562` spender. */
    val legacyPermitChainIds = setOf(5000L)

    val swapChainIds = setOf(
        1L, 10L, 56L, 130L, 137L, 143L, 146L, 480L, 999L, 2741L, 80094L, 8453L,
        42161L, 43114L, 5000L, 57073L, 59144L, 9745L, 534352L,
    )

    val bridgeProviders = setOf(
        "across_v4", "relay", "ccip", "squid", "near_intents", "oft", "mayan_swift",
        "mayan_mctp", "mayan_fast_mctp", "circle_forwarder_standard", "circle_forwarder_fast",
        "arbitrum_bridge", "linea", "superchain", "hyper_core_bridge", "paxg",
    )

    val zeroXSpenders = setOf(
        "0x0000000000001ff3684f28c67538d4d072c22734",
        "0x0000000000005e88410ccdfade4a5efae4b49562",
        "0x000000000022d473030f116ddee9f6b43ac78ba3",
    )

    /** Spenders a swap may pair with an allowance: the provider's known spenders on `chainId`
     *  plus the given addresses. */
    fun spendersFor(provider: String, additional: Collection<String>, chainId: Long? = null): Set<String> {
        val built = when (provider.lowercase()) {
            "lifi" -> setOf("0x1231deb6f5749ef6ce6943a275a1d3e7486f4eae")
            "permit2" -> setOf("0x000000000022d473030f116ddee9f6b43ac78ba3")
            // 0x authority by chain; set membership decides which spender may pair.
            "0x", "zerox" -> buildSet {
                if (chainId in permit2ChainIds) add("0x0000000000001ff3684f28c67538d4d072c22734")
                if (chainId in legacyPermitChainIds) add("0x0000000000005e88410ccdfade4a5efae4b49562")
                add("0x000000000022d473030f116ddee9f6b43ac78ba3") // Permit2, on every chain
            }
            else -> emptySet<String>()
        }
        // Extra addresses are normalized through requireAddress, so one malformed entry throws
        // instead of being dropped. LinkedHashSet keeps the provider's own spenders ahead of the
        // additions.
        return LinkedHashSet(built + additional.map { requireAddress(it) })
    }

    val permitProviders = setOf("0x", "zerox", "permit2")

    fun requireAddress(address: String): String =
        toAddressOrNull(address) ?: throw IllegalStateException("not an address: $address")

    /** Lowercase `0x`-prefixed 20-byte hex address, or null when the input is not one. */
    fun toAddressOrNull(address: String): String? {
        // Surrounding whitespace is trimmed and either prefix case is accepted; the result is
        // always lowercase with "0x".
        val hex = address.trim().removePrefix("0x").removePrefix("0X").lowercase()
        if (hex.length != 40) return null
        if (!hex.all { it in '0'..'9' || it in 'a'..'f' }) return null
        return "0x$hex"
    }

    private fun fail(message: String): Nothing = throw IllegalStateException(message)

    /**
     * The approve actually signed must name the exact spender that was reviewed, with the same
     * positive amount.
     */
    fun verifyApproval(spender: String, expectedSpender: String, amount: BigInteger, reviewedAmount: BigInteger) {
        val spenderAddress = toAddressOrNull(spender) ?: fail("approval spender is not an address")
        val reviewedSpender = toAddressOrNull(expectedSpender) ?: fail("reviewed quote has no approval spender")
        // Both sides are normalized to lowercase, so a change in letter case alone does not count
        // as a different spender.
        if (spenderAddress != reviewedSpender) fail("approval spender changed: $spenderAddress != $reviewedSpender")
        if (amount != reviewedAmount) fail("approval amount $amount != reviewed $reviewedAmount")
        // Equality is checked first, so a zero reviewed amount still fails on this positivity
        // rule.
        if (amount <= BigInteger.ZERO) fail("approval amount must be positive")
    }

    /** The BTC amount must be positive and equal the reviewed amount. */
    fun verifyBtcAmount(actionSats: BigInteger, reviewedSats: BigInteger) {
        // Positivity is checked before equality, so a zero reviewed amount is rejected too.
        if (actionSats <= BigInteger.ZERO) fail("btc amount must be positive")
        if (actionSats != reviewedSats) fail("btc amount $actionSats != reviewed $reviewedSats")
    }

    /** The build must keep the reviewed route and carry a minimum-out that does not fall below the
     *  expected-out reduced by the slippage tolerance. */
    fun verifyQuote(reviewedProvider: String, provider: String?, expectedOut: BigInteger?, minOut: BigInteger?) {
        val actualProvider = provider?.trim().orEmpty()
        val reviewed = reviewedProvider.trim()
        // A route change is flagged only when both names are non-blank; a blank reviewed or actual
        // provider skips this check.
        if (reviewed.isNotEmpty() && actualProvider.isNotEmpty() &&
            !actualProvider.equals(reviewed, ignoreCase = true)
        ) {
            fail("route changed - review again")
        }
        // A build without a minimum-out floor is rejected.
        if (minOut == null) fail("the build carries no floor - review again")
        if (expectedOut != null) {
            val slippageTolerance = 0
            // With slippageTolerance at 0 the multiplier is 10000, so the floor equals
            // expectedOut: expectedOut 1000 demands minOut of at least 1000. Any tolerance is
            // clamped to 0..1000 bps.
            val promisedFloor = expectedOut.multiply(BigInteger.valueOf(10_000L - slippageTolerance.coerceIn(0, 1_000))).divide(BigInteger.valueOf(10_000))
            if (minOut < promisedFloor) {
                fail("quote moved against you - review again")
            }
        }
    }

    /** The payload's chain id must be the expected one. */
    fun verifyChainId(expected: Long, actual: Long) {
        if (expected != actual) fail("chain id mismatch: expected $expected, payload has $actual")
    }

    /** A swap action must carry a valid selector: never a blocked one, only `approve` for an
     *  approval, and otherwise a known swap or wrap selector. selectorOf returns an empty string
     *  for missing or malformed calldata, which fails here. */
    fun verifySelector(data: String, isApprove: Boolean) {
        val sel = selectorOf(data)
        if (sel.isEmpty()) fail("swap action has no calldata selector")
        // The blocklist runs first, so a blocked selector fails even when isApprove is set.
        if (sel in blockedSelectors) fail("refusing to sign selector 0x$sel")
        if (isApprove) {
            if (sel != "095ea7b3") fail("expected approve, got selector 0x$sel")
        } else {
            // approve and increaseAllowance are rejected by name in a non-approval action, before
            // the swap and wrap allowlist check.
            if (sel == "095ea7b3" || sel == "39509351") fail("unexpected approval in swap action")
            if (sel !in swapSelectors + wrapSelectors) fail("unknown swap selector 0x$sel")
        }
    }

    /** Every action must belong to the source chain's family, and a build carries at most one
     *  approval and exactly one spending transaction. */
    fun verifyActions(sourceChain: String, actions: List<Action>) {
        // EVM aliases share one "evm" family; any other unknown name stops before actions are
        // inspected.
        val expected = when (sourceChain) {
            in ChainNames.chainAliases -> "evm"
            "sol", "ton", "trx", "btc" -> sourceChain
            else -> null
        } ?: fail("unknown source chain $sourceChain")
        if (actions.isEmpty()) fail("swap build carries no transaction")
        actions.forEach { action ->
            val family = when (action) {
                is EvmCall, is EvmApproval -> "evm"
                is SolanaTx -> "sol"
                is BtcSend -> "btc"
                is TonMessage -> "ton"
                is TrxCall -> "trx"
                // An EIP-712 request never belongs to a swap build.
                is Eip712 -> null
            }
            // An Eip712 maps to a null family and expected is never null here, so it always fails.
            if (family != expected) fail("build carries a ${action.describe()} action for a $sourceChain swap")
        }
        // A TRX call that carries an approve selector counts as an approval, so it is excluded
        // from the spending count.
        val approvals = actions.count { action ->
            action is EvmApproval || (action is TrxCall && selectorOf(action.data) == "095ea7b3")
        }
        val spendingTransactions = actions.size - approvals
        if (approvals > 1) fail("build carries $approvals approvals, one was reviewed")
        // Exactly one spending transaction: zero fails here as well as two or more, since only
        // approvals would be left.
        if (spendingTransactions != 1) fail("build carries $spendingTransactions spending transactions, one was reviewed")
    }

    /** The swap output must go to this wallet's address. */
    fun verifyRecipient(recipient: String, reviewedWallet: String) {
        val output = toAddressOrNull(recipient) ?: fail("recipient is not an address")
        val expectedOutput = toAddressOrNull(reviewedWallet) ?: fail("wallet address is not an address")
        if (output != expectedOutput) fail("recipient $output is not this wallet")
    }

    /** The quote must sell exactly this wallet's token; a native sell must quote a native sentinel
     *  or nothing. */
    fun verifySellToken(selectedAddress: String, quotedSellToken: String, selectedIsNative: Boolean) {
        val quoted = quotedSellToken.trim()
        if (selectedIsNative) {
            // A blank quoted token is accepted for a native sell. isNativeToken throws on a
            // non-address, so a malformed quote fails there.
            if (quoted.isNotEmpty() && !isNativeToken(quoted)) {
                fail("quote sells $quoted, this wallet sells the native coin")
            }
        } else {
            val selectedToken = toAddressOrNull(selectedAddress) ?: fail("selected token is not an address: $selectedAddress")
            val quotedToken = toAddressOrNull(quoted) ?: fail("quote sell token is not an address: $quotedSellToken")
            if (quotedToken != selectedToken) fail("quote sells $quotedToken, this wallet sells $selectedToken")
        }
    }

    private fun wordAmount(i: Int, data: String): BigInteger? {
        val word = wordAt(i, data) ?: return null
        // The word is already checked to be hex, so this parse reads it as an unsigned value of up
        // to 256 bits.
        return runCatching { BigInteger(word, 16) }.getOrNull()
    }

    /** True for the two native-coin sentinel addresses. */
    fun isNativeToken(token: String): Boolean {
        // Throws instead of returning false when the token is not an address.
        val a = requireAddress(token)
        return a == "0xeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee" ||
            a == "0x0000000000000000000000000000000000000000"
    }

    /** Whether the provider is one of the permit providers. */
    fun isTrustedProvider(provider: String): Boolean = provider.lowercase() in permitProviders

    /** Address in ABI word `i`; the all-zero address reads as the native sentinel. */
    fun wordAddress(i: Int, data: String): String? {
        val word = wordAt(i, data) ?: return null
        val addr = word.substring(24)
        // Word layout: 24 hex chars of padding, then the 40-char address. An all-zero address
        // reads as the 0xeee… sentinel.
        return if (addr.any { it != '0' }) "0x$addr" else "0xeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee"
    }

    /** Read the ERC-20 approve(spender, amount) pair from top-level calldata, or null. */
    fun parseApproval(data: String): Pair<String, BigInteger>? {
        if (selectorOf(data) != "095ea7b3") return null
        val spender = wordAddress(0, data) ?: return null
        val amount = wordAmount(1, data) ?: return null
        return spender to amount
    }

    fun minAmountOut(slippageBps: Int, expectedOut: BigInteger): BigInteger =
        expectedOut * BigInteger.valueOf((10_000 - slippageBps.coerceIn(0, 10_000)).toLong()) / BigInteger.valueOf(10_000L)

    /** The lowercase 4-byte selector of the calldata, or an empty string when there is none. */
    fun selectorOf(data: String): String {
        val hex = data.removePrefix("0x").removePrefix("0X").lowercase()
        // Calldata shorter than 4 bytes has no selector. The empty string is the agreed signal
        // that callers reject.
        if (hex.length < 8) return ""
        val selector = hex.substring(0, 8)
        return if (selector.all { it in '0'..'9' || it in 'a'..'f' }) selector else ""
    }

    /** The lowercase hex of ABI word `i` after the selector, or null when missing or not hex. */
    private fun wordAt(i: Int, data: String): String? {
        val hex = data.removePrefix("0x").removePrefix("0X").lowercase()
        // Word i sits after the 8-char selector: word 0 spans hex[8,72), word 1 spans hex[72,136).
        val start = i * 64 + 8
        val end = i * 64 + 72
        if (hex.length < end) return null
        val word = hex.substring(start, end)
        return if (word.all { it in '0'..'9' || it in 'a'..'f' }) word else null
    }
}
