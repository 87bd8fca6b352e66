/*
 * Runs app requests against a freshly started LocalBackend and checks that the replies come from
 * state set on the server. It first checks an FX rate. It then signs an EIP-1559 ether transfer,
 * broadcasts it, reads its receipt and checks both balances, and finally checks that the same
 * transaction sent twice is refused. The server is stopped in finally, so it is stopped even when
 * an assertion fails.
 */
package backend

import app.wallet.ApiClient
import app.wallet.apiBaseUrl
import java.math.BigDecimal
import java.math.BigInteger
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.web3j.crypto.Credentials
import org.web3j.crypto.RawTransaction
import org.web3j.crypto.TransactionEncoder
import org.web3j.utils.Numeric

class LocalBackendTest {
    @Test
    fun appRequestsAreAnsweredFromTheServersState() {
        val server = LocalBackend.start()
        try {
            // FxRateLoader's request and parse.
            server.setFx("EUR", 0.92)
            // The FX rate set on the server just before is read back from the rates object.
            val rates = JSONObject(ApiClient.httpGet(20_000, "${ApiClient.baseUrl()}/fx")).getJSONObject("rates")
            assertEquals(0.92, rates.getDouble("EUR"), 0.0)

            // A signed EIP-1559 transfer sent to the chain RPC the setting points at, then the receipt poll of
            // TransactionSender.
            val sender = Credentials.create("0x41722a621b64a7d76e3b1e1648d6c78fd7457b50260fd9d158f37c8ffd9ebfb4")
            val to = "0x00000000000000000000000000000000000000b0"
            server.setBalance("eth", sender.address, "1")
            // Chain 1, nonce 0 for a fresh sender, a 21000 gas limit and 10^17 wei (0.1 ETH) to
            // the recipient. The tip is 100_000_000 wei (0.1 gwei) and the fee cap is
            // 2_000_000_000 wei (2 gwei), so the effective price of 1.1 gwei stays under the cap.
            val tx = RawTransaction.createEtherTransaction(1L, BigInteger.ZERO, BigInteger.valueOf(21_000), to,
                BigInteger.TEN.pow(17), BigInteger.valueOf(100_000_000), BigInteger.valueOf(2_000_000_000))
            val signed = Numeric.toHexString(TransactionEncoder.signMessage(tx, sender))
            // The balance checks below only pass if this URL reaches the local server rather than
            // the public default passed in.
            val rpc = ApiClient.rpcUrl(1L, "https://ethereum-rpc.publicnode.com")
            val call = JSONObject().put("jsonrpc", "2.0").put("id", 1).put("method", "eth_sendRawTransaction")
                .put("params", JSONArray().put(signed)).toString()
            val hash = JSONObject(ApiClient.post(rpc, call)).getString("result")
            // Status "0x1" is the standard receipt value for a successful transaction.
            val receipt = JSONObject(ApiClient.get(20_000, "${apiBaseUrl()}/eth/receipt?hash=$hash&net=main&chain=eth"))
            assertEquals("0x1", receipt.optString("status"))
            // The fee is 21000 × 1.1 gwei = 0.0000231 ETH, so the sender keeps 1 − 0.1 − 0.0000231
            // = 0.8999769.
            assertEquals(BigDecimal("0.1"), server.balance("eth", to))
            // 21000 gas at base 1 gwei + 0.1 gwei tip.
            assertEquals(BigDecimal("0.8999769"), server.balance("eth", sender.address))
            // The same transaction again is refused.
            assertEquals("already known", JSONObject(ApiClient.post(rpc, call)).getJSONObject("error").getString("message"))
        } finally {
            server.stop()
        }
    }
}
