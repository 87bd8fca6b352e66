package app.swap

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SwapVerifyTest {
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
        val twice = assertThrows(IllegalStateException::class.java) { SwapVerify.verifyActions("eth", listOf(swap, swap)) }
        assertEquals("build carries 2 spending transactions, one was reviewed", twice.message)
    }

    @Test
    fun minimumOutMayNotFallBelowTheReviewedQuote() {
        val moved = assertThrows(IllegalStateException::class.java) {
            SwapVerify.verifyQuote("lifi", "LIFI", 1000.toBigInteger(), 999.toBigInteger())
        }
        assertEquals("quote moved against you - review again", moved.message)
        SwapVerify.verifyQuote("lifi", "LIFI", 1000.toBigInteger(), 1000.toBigInteger())
    }
}
