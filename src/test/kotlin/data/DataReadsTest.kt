package data

import androidx.compose.runtime.mutableStateOf
import app.wallet.FetchRateCoroutine
import app.wallet.SwapToken
import app.wallet.refreshBalances
import backend.LocalBackend
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Test

/** Issue 19's balance reads, answered by the local chain stand-in. */
class DataReadsTest {
    @Test
    fun balancesAreReadFromTheChains() {
        val server = LocalBackend.start()
        try {
            // FetchRateCoroutine: one SPL token balance through the Solana RPC.
            val owner = "9WzDXwBbmkg8ZTbNMqUxvQRAyrZzDsGYdLVL9zYtAWWM"
            val mint = "DezXAZ8z7PnrnRJjz3wXBoRgixCa6xjnB7YaB1pPB263"
            server.addToken("sol", mint, "BONK", "Bonk", 5)
            server.setTokenBalance("sol", mint, owner, "2.5")
            @Suppress("UNCHECKED_CAST")
            val read = runBlocking {
                withContext(Dispatchers.IO, FetchRateCoroutine(SwapToken("BONK", "Bonk", mint, 5), owner, null) as suspend CoroutineScope.() -> Pair<String, Double>)
            }
            assertEquals(mint to 2.5, read)

            // BalanceRefreshJob: the swap's token balances merged into the result; a native side adds nothing.
            val evmOwner = "0x00000000000000000000000000000000000000c1"
            val usdc = "0x00000000000000000000000000000000000000a0"
            server.addToken("eth", usdc, "USDC", "USD Coin", 6)
            server.setTokenBalance("eth", usdc, evmOwner, "12.5")
            val result = mutableStateOf<Map<String, Any?>>(mapOf("kept" to 1.0))
            runBlocking {
                refreshBalances(mutableStateOf("eth"), "base", mutableStateOf(SwapToken("USDC", "USD Coin", usdc, 6)),
                    mutableStateOf(SwapToken("ETH", "Ether", "", 18)), evmOwner, result)
            }
            assertEquals(mapOf("kept" to 1.0, usdc to 12.5), result.value)
        } finally {
            server.stop()
        }
    }
}
