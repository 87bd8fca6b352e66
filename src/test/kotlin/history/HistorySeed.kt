package history

import app.wallet.ApiClient
import app.wallet.VaultStore
import backend.LocalBackend
import java.math.BigDecimal
import java.math.BigInteger
import org.json.JSONArray
import org.json.JSONObject
import org.robolectric.RuntimeEnvironment
import org.web3j.crypto.Credentials
import org.web3j.crypto.ECKeyPair
import org.web3j.crypto.RawTransaction
import org.web3j.crypto.TransactionEncoder
import org.web3j.utils.Convert
import org.web3j.utils.Numeric
import wallet.core.jni.CoinType
import wallet.core.jni.HDWallet

/**
 * Gives the stored wallet transactions in the backend stand-in (the launcher's
 * -Dhistory=send:0.05,receive:0.2@base): each entry is a signed transfer sent to the chain's RPC,
 * a send from the wallet's key to a peer or a receive from the peer to the wallet (chain "eth"
 * unless named after '@').
 */
object HistorySeed {
    /** The other party of every seeded transfer. */
    val peer: Credentials = Credentials.create("0x41722a621b64a7d76e3b1e1648d6c78fd7457b50260fd9d158f37c8ffd9ebfb4")

    fun seed(backend: LocalBackend, spec: String) {
        // Entries without ':' are dropped. "send:0.05, junk" gives one entry.
        val entries = spec.split(',').map { it.trim() }.filter { it.contains(':') }
        // An empty spec returns before the vault is opened, so no wallet is needed.
        if (entries.isEmpty()) return
        val stored = VaultStore(RuntimeEnvironment.getApplication()).unlockWallet()
        // The stored account index picks the key, so seeded transfers belong to the wallet the app
        // opens.
        val key = HDWallet(stored.phrase, "").getKey(CoinType.ETHEREUM, "m/44'/60'/0'/0/${stored.account}")
        val wallet = Credentials.create(ECKeyPair.create(key.data()))
        for (entry in entries) {
            val amount = entry.substringAfter(':').substringBefore('@')
            // "receive:0.2@base" gives amount "0.2" and chain "base"; "send:0.05" falls back to
            // "eth".
            val chain = entry.substringAfter('@', "eth")
            when (entry.substringBefore(':')) {
                "send" -> transfer(backend, chain, wallet, peer.address, amount)
                "receive" -> transfer(backend, chain, peer, wallet.address, amount)
                else -> error("unknown history entry '$entry' (send:AMOUNT, receive:AMOUNT, each with an optional @CHAIN)")
            }
        }
    }

    /** Sends [amount] of [chain]'s coin from [from] to [to]; the sender is topped up when it holds too little. */
    fun transfer(backend: LocalBackend, chain: String, from: Credentials, to: String, amount: String): String {
        // 0.01 more than the amount covers the fee: 21,000 gas at most 2 gwei is 0.000042.
        val need = BigDecimal(amount) + BigDecimal("0.01")
        val held = backend.balance(chain, from.address)
        // Tops up to held + need, not just to need: held 0.03 and need 0.06 give 0.09.
        if (held < need) backend.setBalance(chain, from.address, (held + need).toPlainString())
        val chainId = LocalBackend.EVM_IDS.getValue(chain)
        val rpc = "${backend.url}/rpc/$chainId"
        // The nonce is read again for each transfer, so several entries from one sender follow
        // each other.
        val nonce = Numeric.toBigInt(rpc(rpc, "eth_getTransactionCount", JSONArray().put(from.address)))
        // With a chain id this builds an EIP-1559 transfer: 21,000 gas, 0.1 gwei priority fee, 2
        // gwei max fee.
        val tx = RawTransaction.createEtherTransaction(chainId, nonce, BigInteger.valueOf(21_000), to,
            Convert.toWei(amount, Convert.Unit.ETHER).toBigIntegerExact(), BigInteger.valueOf(100_000_000), BigInteger.valueOf(2_000_000_000))
        return rpc(rpc, "eth_sendRawTransaction", JSONArray().put(Numeric.toHexString(TransactionEncoder.signMessage(tx, from))))
    }

    private fun rpc(url: String, method: String, params: JSONArray): String {
        val call = JSONObject().put("jsonrpc", "2.0").put("id", 1).put("method", method).put("params", params).toString()
        val reply = JSONObject(ApiClient.post(url, call))
        // An error reply has no result, so the call fails and shows the whole reply.
        return reply.optString("result").ifEmpty { error("$method: $reply") }
    }
}
