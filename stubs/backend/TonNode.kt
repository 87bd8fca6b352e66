// Stands in for a TON node behind the v2 JSON-RPC API that the app reaches at the backend's /ton/rpc
// (getAddressBalance, getWalletInformation, sendBoc, sendBocReturnHash). It keeps the balances in
// LocalBackend's map and the v4r2 wallet contracts (seqno, wallet id, public key) that messages
// deployed; a sent external message is parsed from its bag of cells (ton4j's cells), its StateInit
// checked against the address, its ed25519 signature against the wallet's key, its wallet id, expiry
// and seqno against the contract's, and then its transfers are carried out, less the fees.
package backend

import java.math.BigDecimal
import java.math.BigInteger
import java.util.Base64
import org.bouncycastle.math.ec.rfc8032.Ed25519
import org.json.JSONObject
import org.ton.java.address.Address
import org.ton.java.cell.Cell
import org.ton.java.cell.CellBuilder
import org.ton.java.cell.CellSlice

internal class TonNode(
    private val balances: HashMap<String, BigInteger>,
    private val rows: MutableList<LocalBackend.Row>,
    private val onTx: (String, Collection<String>) -> Unit,
) {
    /** A deployed v4r2 wallet contract's data. */
    private class Wallet(var seqno: Long, val walletId: Long, val publicKey: ByteArray)

    private val wallets = HashMap<String, Wallet>()
    private val sent = HashSet<String>()

    /** An address in the form the wallet shows: user-friendly, URL-safe, non-bounceable, mainnet. */
    private fun friendly(a: Address) = a.toNonBounceable()
    private fun key(address: String) = "ton|" + friendly(Address.of(address.trim()))
    private fun balance(address: String) = balances[key(address)] ?: BigInteger.ZERO

    /** One JSON-RPC request; errors come back as {"ok": false, "error": ...} as the API gives them. */
    fun rpc(req: JSONObject): String {
        val res = JSONObject().put("jsonrpc", "2.0").put("id", req.opt("id") ?: 1)
        return try {
            res.put("ok", true).put("result", method(req.optString("method"), req.optJSONObject("params") ?: JSONObject()))
        } catch (e: RuntimeException) {
            res.put("ok", false).put("error", e.message ?: e.toString()).put("code", 500)
        } catch (e: Error) {
            res.put("ok", false).put("error", "failed to parse the message: ${e.message}").put("code", 500)
        }.toString()
    }

    private fun method(name: String, p: JSONObject): Any = when (name) {
        "getAddressBalance" -> balance(p.getString("address")).toString()
        "getWalletInformation" -> friendly(Address.of(p.getString("address").trim())).let { a ->
            val w = wallets[a]
            JSONObject().put("wallet", w != null).put("balance", balance(a).toString())
                .put("account_state", if (w != null) "active" else "uninitialized").also { o ->
                    if (w != null) o.put("wallet_type", "wallet v4 r2").put("seqno", w.seqno).put("wallet_id", w.walletId)
                }
        }
        "sendBoc", "sendBocReturnHash" -> send(Cell.fromBocBase64(p.getString("boc")))
        else -> throw IllegalArgumentException("method $name not found")
    }

    /** The cells under [root] (not the root itself) and their data bits, as the fees count them. */
    private fun size(root: Cell): Pair<Long, Long> {
        val seen = HashMap<String, Cell>()
        fun walk(c: Cell) {
            for (r in c.refs) if (seen.put(r.hash().contentToString(), r) == null) walk(r)
        }
        walk(root)
        return seen.size.toLong() to seen.values.sumOf { it.bitLength.toLong() }
    }

    /** Basechain message prices: a lump price and a price per cell and per bit, in nanotons. */
    private fun msgFee(c: Cell) = size(c).let { (cells, bits) -> BigInteger.valueOf(LUMP + CELL * cells + BIT * bits) }

    private fun send(message: Cell): JSONObject {
        val s = CellSlice.beginParse(message)
        require(s.loadUint(2).toInt() == 2) { "not an inbound external message" }
        require(s.loadUint(2).toInt() == 0) { "external source addresses are not supported" }
        val dest = s.loadAddress()
        s.loadCoins()
        val init = if (s.loadBit()) (if (s.loadBit()) s.loadRef() else throw IllegalArgumentException("inline StateInit is not supported")) else null
        val body = if (s.loadBit()) s.loadRef() else CellBuilder.beginCell().storeSlice(s).endCell()
        val address = friendly(dest)
        val hash = message.hash()
        val hex = hash.joinToString("") { "%02x".format(it) }
        require(sent.add(hex)) { "duplicate message" }
        try {
            val wallet = wallets[address] ?: deploy(dest, init)
            val b = CellSlice.beginParse(body)
            val signature = b.loadBytes(512)
            val signed = CellBuilder.beginCell().storeSlice(b).endCell()
            require(Ed25519.verify(signature, 0, wallet.publicKey, 0, signed.hash(), 0, 32)) { "signature check failed" }
            val m = CellSlice.beginParse(signed)
            require(m.loadUint(32).toLong() == wallet.walletId) { "wrong wallet id" }
            require(m.loadUint(32).toLong() > System.currentTimeMillis() / 1000) { "message expired" }
            require(m.loadUint(32).toLong() == wallet.seqno) { "seqno ${wallet.seqno} expected" }
            // Only op 0 passes in this stub, while the real v4r2 contract also takes its plugin
            // ops.
            require(m.loadUint(8).toInt() == 0) { "only simple sends are supported" }
            val transfers = ArrayList<Pair<Address, BigInteger>>()
            var fee = msgFee(message) + BigInteger.valueOf(GAS_PER_SEND * GAS_PRICE)
            while (m.refsCount > 0) {
                // The send mode is read and ignored, so each value and its fee always come out of
                // the wallet, unlike TON, where modes such as 1 or 128 change that.
                m.loadUint(8)
                val msg = m.loadRef()
                val t = CellSlice.beginParse(msg)
                require(!t.loadBit()) { "not an internal message" }
                t.skipBits(3)
                t.loadUint(2)
                transfers.add(t.loadAddress() to t.loadCoins())
                fee += msgFee(msg)
            }
            val total = transfers.fold(fee) { acc, (_, v) -> acc + v }
            require(balance(address) >= total) { "insufficient balance" }
            wallets.putIfAbsent(address, wallet)
            wallet.seqno++
            balances[key(address)] = balance(address) - total
            val t = System.currentTimeMillis() / 1000
            transfers.forEachIndexed { n, (to, value) ->
                val k = key(friendly(to))
                balances[k] = (balances[k] ?: BigInteger.ZERO) + value
                rows += LocalBackend.Row("ton", hex, address, friendly(to), "TON", "", BigDecimal(value, 9).stripTrailingZeros(),
                    "transfer", n, if (n == 0) BigDecimal(fee, 9).stripTrailingZeros() else BigDecimal.ZERO, t, true)
            }
            onTx(hex, listOf(address) + transfers.map { friendly(it.first) })
        } catch (e: RuntimeException) {
            sent.remove(hex)
            throw e
        }
        return JSONObject().put("@type", "raw.extMessageInfo").put("hash", Base64.getEncoder().encodeToString(hash))
    }

    /** An undeployed account: its StateInit must hash to its address and hold the v4r2 code. */
    private fun deploy(dest: Address, init: Cell?): Wallet {
        requireNotNull(init) { "account is not deployed and the message carries no StateInit" }
        require(init.hash().contentEquals(dest.hashPart)) { "StateInit does not match the address" }
        val s = CellSlice.beginParse(init)
        require(!s.loadBit() && !s.loadBit() && s.loadBit()) { "StateInit without code" }
        val code = s.loadRef()
        require(code.hash().joinToString("") { "%02x".format(it) } == V4R2_CODE_HASH) { "unknown wallet code" }
        require(s.loadBit()) { "StateInit without data" }
        val d = CellSlice.beginParse(s.loadRef())
        return Wallet(d.loadUint(32).toLong(), d.loadUint(32).toLong(), d.loadBytes(256))
    }

    companion object {
        private const val V4R2_CODE_HASH = "feb5ff6820e2ff0d9483e7e0d62c817d846789fb4ae580c878866d959dabd5c0"
        // Basechain prices (config params 21 and 25) per unit, in nanotons.
        private const val LUMP = 400_000L
        private const val BIT = 400L
        private const val CELL = 40_000L
        private const val GAS_PRICE = 400L
        /** The node runs no TVM: a v4r2 send is charged this much gas. */
        private const val GAS_PER_SEND = 4_000L
    }
}
