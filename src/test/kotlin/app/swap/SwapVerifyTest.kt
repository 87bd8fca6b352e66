/*
 * Tests the checks made before a swap is signed. SwapVerify refuses blocked selectors, builds that
 * don't fit the source chain family or that hold more than one spending transaction, and a lowered
 * minimum out. SwapTxBuilder.verifyEvmSteps refuses approvals or calls whose spender, amount,
 * recipient or selector leaves the reviewed request. Each refusal is an IllegalStateException
 * matched by its message.
 */
package app.swap

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import app.wallet.SwapBuildRequest
import app.wallet.SwapTxBuilder
import java.math.BigInteger
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SwapVerifyTest {
    /**
     * Sixty-four hex zeros make one 32-byte ABI word, so each calldata string here is a 4-byte
     * selector followed by one argument.
     */
    private val word = "0".repeat(64)

    @Test
    fun refusesBlockedSelectorAndAcceptsSwap() {
        val transfer = assertThrows(IllegalStateException::class.java) {
            SwapVerify.verifySelector("0xa9059cbb$word", isApprove = false)
        }
        assertEquals("refusing to sign selector 0xa9059cbb", transfer.message)
        // A blocked selector fails even where an approval is expected.
        assertThrows(IllegalStateException::class.java) { SwapVerify.verifySelector("0x23b872dd$word", isApprove = true) }
        SwapVerify.verifySelector("0x04e45aaf$word", isApprove = false)
        SwapVerify.verifySelector("0x095ea7b3$word", isApprove = true)
    }

    @Test
    fun buildMustHoldOneSpendingTransactionOfTheSourceFamily() {
        val swap = EvmCall(1L, "0x" + "1".repeat(40), "0x04e45aaf$word", "0", null, "", "0")
        SwapVerify.verifyActions("eth", listOf(swap))
        val wrongFamily = assertThrows(IllegalStateException::class.java) {
            SwapVerify.verifyActions("eth", listOf(BtcSend("bc1q", "1")))
        }
        assertEquals("build carries a btc_send action for a eth swap", wrongFamily.message)
        // Passing the same swap twice counts as two spending transactions, though only one was
        // reviewed.
        val twice = assertThrows(IllegalStateException::class.java) { SwapVerify.verifyActions("eth", listOf(swap, swap)) }
        assertEquals("build carries 2 spending transactions, one was reviewed", twice.message)
    }

    @Test
    fun minimumOutMayNotFallBelowTheReviewedQuote() {
        val moved = assertThrows(IllegalStateException::class.java) {
            // With 1000 and then 999, a drop of a single unit is already refused, while the equal
            // pair below passes.
            SwapVerify.verifyQuote("lifi", "LIFI", 1000.toBigInteger(), 999.toBigInteger())
        }
        assertEquals("quote moved against you - review again", moved.message)
        SwapVerify.verifyQuote("lifi", "LIFI", 1000.toBigInteger(), 1000.toBigInteger())
    }

    // The submit path (SwapSubmitJob -> SwapTxBuilder.buildAndSend) checks each EVM step before signing.
    private val router = "0x" + "5".repeat(40)
    private val owner = "0x" + "a".repeat(40)
    private val usdc = "0x" + "c".repeat(40)
    /**
     * Left-pads a hex value, without its 0x, to one 64-character ABI word; for example "bb8"
     * becomes 61 zeros followed by bb8.
     */
    private fun w(hex: String) = hex.removePrefix("0x").padStart(64, '0')
    /**
     * Calldata of a selector and seven words: token, zero, bb8, recipient, amount in hex (1000 is
     * 3e8), 990 (3de) and zero. The defaults give a call that the request accepts.
     */
    private fun swapData(recipient: String = owner, amount: Int = 1000, selector: String = "04e45aaf") =
        "0x$selector" + w(usdc) + w("0") + w("bb8") + w(recipient) + w(amount.toString(16)) + w(990.toString(16)) + w("0")
    /**
     * owner is the wallet that recipients must match, and 1000 is the reviewed amount that
     * approvals must equal.
     */
    private val request = SwapBuildRequest("eth", "uniswap", "", listOf(router), Reviewed(usdc, false, 1000.toBigInteger(), "", true, false),
        owner, BigInteger.ZERO, 1000.toBigInteger(), 100)
    /**
     * Runs verifyEvmSteps on the given steps and returns the refusal message; the test fails if
     * nothing is thrown.
     */
    private fun refusal(vararg steps: Action) = assertThrows(IllegalStateException::class.java) {
        SwapTxBuilder.verifyEvmSteps(steps.toList(), request, 1000.toBigInteger(), 990.toBigInteger())
    }.message

    @Test
    fun submitPathRefusesABuildThatLeavesTheReviewedQuote() {
        val approve = EvmApproval(1L, usdc, router, "1000")
        // An approval of exactly 1000 to the router, followed by the default swap, passes every
        // check.
        SwapTxBuilder.verifyEvmSteps(listOf(approve, EvmCall(1L, router, swapData(), "0", null, "", "")), request, 1000.toBigInteger(), 990.toBigInteger())
        val stranger = "0x" + "b".repeat(40)
        assertEquals("recipient $stranger is not this wallet", refusal(EvmCall(1L, router, swapData(recipient = stranger), "0", null, "", "")))
        assertEquals("approval spender changed: $stranger != $router", refusal(EvmApproval(1L, usdc, stranger, "1000")))
        assertEquals("refusing to sign selector 0xa9059cbb", refusal(EvmCall(1L, router, swapData(selector = "a9059cbb"), "0", null, "", "")))
        assertEquals("approval amount 5000 != reviewed 1000", refusal(EvmApproval(1L, usdc, router, "5000")))
    }
}
