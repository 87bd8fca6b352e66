// Stands in for two servers the app talks to and that can't be had here: the app's own backend
// (ApiClient.baseUrl(): /fx, /btc/{fees,utxo,tx}, /eth/gas, /eth/receipt, /tx/status, /token/meta, /jup/tokens,
// /catalog/uniswap, /history, /history/fees, /swap/v2/{quote,build,attempt,status,orders}, /support,
// /referral, /push/{register,unregister,new-tokens}, /install/register, /events, /events/stream, /solana/rpc, /deletion/*, /prices) and the
// chains' JSON-RPC nodes (EVM at /rpc/<chainId>, Solana at /solana/rpc). It listens on 127.0.0.1 only,
// keeps balances, tokens, prices, transactions, orders and messages in memory, and computes every
// answer from that state and the request. The launcher and tests start it and seed it.
package backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.IOException
import java.math.BigDecimal
import java.math.BigInteger
import java.math.BigInteger.ZERO
import java.math.RoundingMode
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.bouncycastle.math.ec.rfc8032.Ed25519
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.web3j.crypto.Hash
import org.web3j.crypto.SignedRawTransaction
import org.web3j.crypto.TransactionDecoder
import org.web3j.crypto.transaction.type.Transaction1559
import org.web3j.crypto.transaction.type.Transaction2930
import org.web3j.utils.Numeric

class LocalBackend private constructor() {
    class Token(val chain: String, val address: String, val symbol: String, val name: String, val decimals: Int)
    class Asset(val token: String, val symbol: String, val decimals: Int, val native: Boolean)
    /** One leg of an accepted transaction, as History lists it. */
    class Row(
        val chain: String, val hash: String, val from: String, val to: String, val symbol: String, val token: String,
        val amount: BigDecimal, val kind: String, val leg: Int, val fee: BigDecimal, val time: Long, val ok: Boolean,
    )
    class Receipt(
        val chain: String, val hash: String, val from: String, val to: String, val ok: Boolean, val block: Long,
        val gasUsed: Long, val price: BigInteger, val nonce: Long, val value: BigInteger, val input: String,
    )
    class Quote(
        val id: String, val chain: String, val sell: Asset, val buy: Asset, val sellAmount: BigInteger,
        val out: BigInteger, val wallet: String, val recipient: String, val slippage: Int, val expiresAt: Long,
    )
    class Order(val id: String, val quote: Quote, val data: String, val createdAt: Long) {
        var status = "created"; var sourceTx = ""; var actualOut: BigInteger? = null; var updatedAt = createdAt
        var costUsd = 0.0
        /** Why the chain reverted the order's transaction, once it failed. */
        var reason = ""
    }
    class Deletion(val requestId: String, val token: String, val installId: String, val code: String) {
        var running = false; var done = false; val steps = JSONArray()
        /** The installation that approved this request with its code, once one did. */
        var approvedBy: String? = null
    }
    private class RpcError(val code: Int, message: String) : Exception(message)
    private class Http(val status: Int, message: String) : Exception(message)
    private class SolTx(val sigs: List<ByteArray>, val message: ByteArray, val keys: List<String>, val blockhash: String,
                        val ix: List<Triple<Int, IntArray, ByteArray>>)
    private class SolResult(val err: JSONObject?, val bal: Map<String, BigInteger>, val fee: BigInteger,
                            val transfers: List<Triple<String, String, BigInteger>>)

    private val lock = Any()
    private lateinit var server: HttpServer
    private lateinit var executor: ExecutorService
    private val random = SecureRandom()
    private val balances = HashMap<String, BigInteger>()
    private val nonces = HashMap<String, Long>()
    private val tokens = LinkedHashMap<String, Token>()
    private val tokenBalances = HashMap<String, BigInteger>()
    private val allowances = HashMap<String, BigInteger>()
    private val prices = LinkedHashMap<String, Double>()
    /** Every price each symbol was given, oldest first: the change and the series /prices reports. */
    private val priceHistory = HashMap<String, MutableList<Double>>()
    private val fx = linkedMapOf("USD" to 1.0)
    private val gasPrices = HashMap<String, BigInteger>()
    private var btcFeeRate = 10L
    private val btc = BitcoinNode()
    private val receipts = LinkedHashMap<String, Receipt>()
    private val rows = ArrayList<Row>()
    private val quotes = HashMap<String, Quote>()
    private val orders = LinkedHashMap<String, Order>()
    private val support = HashMap<String, MutableList<JSONObject>>()
    private val referrals = HashMap<String, Int>()
    private val pushTokens = HashMap<String, String>()
    private val newTokenAlerts = HashMap<String, MutableSet<String>>()
    private val eventCounts = HashMap<String, Int>()
    private val receivedEvents = ArrayList<JSONObject>()
    private val installSecrets = HashMap<String, String>()
    private val deletionNonces = HashSet<String>()
    private val deletions = LinkedHashMap<String, Deletion>()
    private val blockhashes = HashSet<String>()
    private val listeners = CopyOnWriteArrayList<Pair<String, LinkedBlockingQueue<String>>>()
    private val versions = HashMap<String, Long>()
    private var height = 1L
    private val ton = TonNode(balances, rows) { hash, addresses -> notifyTx("ton", hash, addresses) }
    private var lastSwapOut: BigInteger? = null
    @Volatile private var stopped = false

    /** The swap fee, in basis points, that quotes and on-chain swaps take from the output. */
    @Volatile var swapFeeBps = 30

    /** While set, sent transactions have no receipt yet, as before they are mined. */
    @Volatile var receiptsHeld = false

    val url: String get() = "http://127.0.0.1:${server.address.port}"

    fun stop() {
        stopped = true
        server.stop(0)
        executor.shutdownNow()
    }

    // ---- seeding and inspection (launcher and tests); amounts are in whole units, e.g. "1.5" ----

    /** Sets a native balance; a wallet streaming its events is told its balance changed. */
    fun setBalance(chain: String, address: String, amount: String) = synchronized(lock) {
        balances[key(chain, address)] = toRaw(amount, nativeOf(chain).second)
        if (chain == "btc") btc.fund(norm(chain, address), balances.getValue(key(chain, address)))
        notifyBalance(chain, address)
    }

    fun balance(chain: String, address: String): BigDecimal =
        synchronized(lock) { fromRaw(balances[key(chain, address)] ?: ZERO, nativeOf(chain).second) }

    fun addToken(chain: String, address: String, symbol: String, name: String, decimals: Int) =
        synchronized(lock) { tokens[key(chain, address)] = Token(chain, norm(chain, address), symbol, name, decimals) }

    fun setTokenBalance(chain: String, contract: String, owner: String, amount: String) = synchronized(lock) {
        tokenBalances[tk(chain, contract, owner)] = toRaw(amount, token(chain, contract).decimals)
        notifyBalance(chain, owner)
    }

    fun tokenBalance(chain: String, contract: String, owner: String): BigDecimal = synchronized(lock) {
        fromRaw(tokenBalances[tk(chain, contract, owner)] ?: ZERO, token(chain, contract).decimals)
    }

    fun setPrice(symbol: String, usd: Double) = synchronized(lock) {
        prices[symbol.uppercase()] = usd
        priceHistory.getOrPut(symbol.uppercase()) { ArrayList() }.add(usd)
    }

    /** Units of [code] per US dollar, as /fx reports them. */
    fun setFx(code: String, perUsd: Double) = synchronized(lock) { fx[code.uppercase()] = perUsd }

    fun setGasPrice(chain: String, wei: BigInteger) = synchronized(lock) { gasPrices[chain] = wei }

    fun setBtcFeeRate(satPerVbyte: Long) = synchronized(lock) { btcFeeRate = satPerVbyte }

    fun setReferralCount(code: String, count: Int) = synchronized(lock) { referrals[code] = count }

    fun pushToken(installId: String): String? = synchronized(lock) { pushTokens[installId] }

    /** Every recorded push token, by install id. */
    fun pushTokens(): Map<String, String> = synchronized(lock) { HashMap(pushTokens) }

    /** The wallet addresses an install asked new-token alerts for. */
    fun newTokenAlerts(installId: String): Set<String> = synchronized(lock) { newTokenAlerts[installId].orEmpty().toSet() }

    fun supportMessages(installId: String): List<String> =
        synchronized(lock) { support[installId].orEmpty().map { it.getString("text") } }

    /** The approval code the server issued for a deletion request (the latest one when null). */
    fun deletionCode(requestId: String? = null): String? =
        synchronized(lock) { (if (requestId == null) deletions.values.lastOrNull() else deletions[requestId])?.code }

    fun receipt(hash: String): Receipt? = synchronized(lock) { receipts[hash] ?: receipts[hash.lowercase()] }

    fun transactions(): List<Row> = synchronized(lock) { rows.toList() }

    /** The analytics events received at /events, oldest first, each with its batch's install_id. */
    fun events(): List<JSONObject> = synchronized(lock) { receivedEvents.map { JSONObject(it.toString()) } }

    // ---- helpers ----

    private fun evm(chain: String) = chain in EVM_IDS
    private fun nativeOf(chain: String): Pair<String, Int> = when (chain) {
        "eth", "op", "base", "arb", "hood" -> "ETH" to 18
        "bsc" -> "BNB" to 18
        "sol" -> "SOL" to 9
        "btc" -> "BTC" to 8
        "trx" -> "TRX" to 6
        "ton" -> "TON" to 9
        else -> throw Http(400, "unknown chain $chain")
    }
    private fun norm(chain: String, a: String) = if (evm(chain)) a.trim().lowercase() else a.trim()
    private fun key(chain: String, a: String) = "$chain|${norm(chain, a)}"
    private fun tk(chain: String, contract: String, owner: String) = "${key(chain, contract)}|${norm(chain, owner)}"
    private fun ak(chain: String, contract: String, owner: String, spender: String) =
        "${tk(chain, contract, owner)}|${norm(chain, spender)}"
    private fun token(chain: String, contract: String) = tokens[key(chain, contract)] ?: throw Http(404, "unknown token $contract")
    private fun chainOf(s: String?): String = s.orEmpty().let { v -> EVM_IDS.entries.firstOrNull { it.value.toString() == v }?.key ?: v }
    private fun toRaw(amount: String, dec: Int) =
        BigDecimal(amount.trim()).movePointRight(dec).setScale(0, RoundingMode.DOWN).toBigIntegerExact()
    private fun fromRaw(raw: BigInteger, dec: Int): BigDecimal = BigDecimal(raw, dec).stripTrailingZeros()
    private fun hex(v: BigInteger) = "0x" + v.toString(16)
    private fun hex(v: Long) = hex(BigInteger.valueOf(v))
    private fun now() = System.currentTimeMillis() / 1000
    private fun randomHex(bytes: Int) = ByteArray(bytes).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }
    private fun price(symbol: String) = prices[symbol.uppercase()] ?: throw Http(422, "no price for $symbol")
    private fun usd(symbol: String, amount: BigDecimal) = (prices[symbol.uppercase()] ?: 0.0) * amount.toDouble()
    private fun baseFee(chain: String) = gasPrices[chain] ?: BigInteger.valueOf(1_000_000_000L)
    private fun tip(chain: String) = (baseFee(chain) / BigInteger.TEN).max(BigInteger.ONE)

    private fun isNative(chain: String, t: String) = t.isBlank() || when {
        evm(chain) -> t.lowercase() == NATIVE_EVM || t.lowercase() == "0x" + "0".repeat(40)
        chain == "sol" -> t == SYSTEM || t == "So11111111111111111111111111111111111111112"
        chain == "trx" -> t == "T9yD14Nj9j7xAB4dbGeiX9h8unkKHxuWwb"
        chain == "ton" -> t == "EQAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAM9c"
        else -> false
    }

    private fun asset(chain: String, t: String): Asset =
        if (isNative(chain, t)) nativeOf(chain).let { Asset("", it.first, it.second, true) }
        else token(chain, t).let { Asset(it.address, it.symbol, it.decimals, false) }

    /** [amount] of [a] in units of [b] at the server's prices, less the swap fee. */
    private fun convert(amount: BigInteger, a: Asset, b: Asset): BigInteger {
        val usd = BigDecimal(amount, a.decimals).multiply(BigDecimal.valueOf(price(a.symbol)))
        return usd.divide(BigDecimal.valueOf(price(b.symbol)), 40, RoundingMode.DOWN)
            .multiply(BigDecimal(10_000 - swapFeeBps)).movePointLeft(4)
            .movePointRight(b.decimals).setScale(0, RoundingMode.DOWN).toBigInteger()
    }

    private fun debit(m: HashMap<String, BigInteger>, k: String, amount: BigInteger) {
        val cur = m[k] ?: ZERO
        check(cur >= amount) { "insufficient balance" }
        m[k] = cur - amount
    }
    private fun credit(m: HashMap<String, BigInteger>, k: String, amount: BigInteger) { m[k] = (m[k] ?: ZERO) + amount }

    private fun word(data: String, i: Int) = data.substring(8 + 64 * i, 72 + 64 * i)
    private fun wordInt(data: String, i: Int) = BigInteger(word(data, i), 16)
    private fun wordAddr(data: String, i: Int) = "0x" + word(data, i).takeLast(40)
    private fun enc(v: BigInteger) = v.toString(16).padStart(64, '0')
    private fun enc(v: Long) = enc(BigInteger.valueOf(v))
    private fun encAddr(a: String) = a.removePrefix("0x").lowercase().padStart(64, '0')
    private fun abiString(s: String): String {
        val b = s.toByteArray(Charsets.UTF_8)
        return enc(32) + enc(b.size.toLong()) + b.joinToString("") { "%02x".format(it) }.padEnd((b.size + 31) / 32 * 64, '0')
    }

    // ---- HTTP ----

    private fun handle(ex: HttpExchange) {
        try {
            val path = ex.requestURI.path.trimEnd('/')
            val q = (ex.requestURI.rawQuery ?: "").split("&").filter { "=" in it }
                .associate { urlDecode(it.substringBefore("=")) to urlDecode(it.substringAfter("=")) }
            if (path == "/events/stream") return stream(ex, q)
            val body = ex.requestBody.readBytes().toString(Charsets.UTF_8)
            val install = ex.requestHeaders.getFirst("X-Install-Id").orEmpty()
            val secret = ex.requestHeaders.getFirst("X-Install-Secret").orEmpty()
            val (status, text) = try {
                200 to synchronized(lock) { route(ex.requestMethod, path, q, body, install, secret) }
            } catch (e: Http) {
                e.status to JSONObject().put("error", e.message).toString()
            } catch (e: JSONException) {
                400 to JSONObject().put("error", "bad_request").put("message", e.message).toString()
            }
            send(ex, status, text)
        } catch (e: Throwable) {
            runCatching { send(ex, 500, JSONObject().put("error", e.toString()).toString()) }
        } finally {
            ex.close()
        }
    }

    private fun urlDecode(s: String) = URLDecoder.decode(s, "UTF-8")

    private fun send(ex: HttpExchange, status: Int, text: String) {
        val bytes = text.toByteArray(Charsets.UTF_8)
        ex.responseHeaders.add("Content-Type", "application/json")
        ex.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun route(method: String, path: String, q: Map<String, String>, body: String, install: String, secret: String = ""): String = when {
        path == "/prices" -> prices(q["symbols"])
        path == "/fx" -> JSONObject().put("base", "USD").put("rates", JSONObject().apply { fx.forEach { (k, v) -> put(k, v) } }).toString()
        path == "/btc/fees" -> JSONObject().put("fastestFee", btcFeeRate * 2).put("halfHourFee", btcFeeRate)
            .put("hourFee", maxOf(1L, btcFeeRate / 2)).put("economyFee", maxOf(1L, btcFeeRate / 4)).put("minimumFee", 1).toString()
        path == "/btc/utxo" -> btc.utxos(norm("btc", q["address"].orEmpty())).toString()
        path == "/btc/tx" -> btcBroadcast(JSONObject(body).getString("hex"))
        path == "/eth/gas" -> gas(chainOf(q["chain"]))
        path == "/eth/receipt" || path == "/tx/status" -> txStatus(path, q["hash"].orEmpty())
        path == "/token/meta" -> tokenMeta(chainOf(q["chain"]), q["address"].orEmpty(), q["owner"].orEmpty())
        path == "/jup/tokens" -> JSONArray(tokens.values.filter { it.chain == "sol" }.map(::tokenJson)).toString()
        path == "/catalog/uniswap" -> JSONObject().put("name", "Local tokens")
            .put("tokens", JSONArray(tokens.values.filter { evm(it.chain) }.map(::tokenJson))).toString()
        path == "/history" -> history(chainOf(q["chain"]), q["address"].orEmpty(), q["limit"]?.toIntOrNull() ?: 25, q["cursor"])
        path == "/history/fees" -> historyFees(q["address"].orEmpty())
        path == "/support" -> support(method, q, body)
        path == "/referral" && method == "POST" -> JSONObject(body).optString("code").trim().let { code ->
            if (code.isEmpty()) throw Http(400, "code is required")
            referrals[code] = (referrals[code] ?: 0) + 1
            JSONObject().put("ok", true).put("code", code).toString()
        }
        path == "/push/new-tokens" -> JSONObject(body).let { j ->
            val id = j.optString("install_id").ifBlank { install }
            val address = j.optString("address").lowercase()
            if (id.isBlank() || address.isBlank()) throw Http(400, "install_id and address are required")
            val set = newTokenAlerts.getOrPut(id) { HashSet() }
            if (j.optBoolean("enabled")) set.add(address) else set.remove(address)
            JSONObject().put("ok", true).toString()
        }
        path == "/referral" -> q["code"].orEmpty().let { JSONObject().put("code", it).put("count", referrals[it] ?: 0).toString() }
        path == "/push/register" -> JSONObject(body).let { j ->
            val id = j.optString("install_id").ifBlank { install }
            if (id.isBlank() || j.optString("token").isBlank()) throw Http(400, "install_id and token are required")
            pushTokens[id] = j.getString("token")
            JSONObject().put("ok", true).toString()
        }
        path == "/push/unregister" -> JSONObject(body).optString("install_id").ifBlank { install }
            .let { JSONObject().put("ok", true).put("removed", pushTokens.remove(it) != null).toString() }
        // ForgetWalletCoroutine's batch of a removed wallet's addresses drops their alerts.
        path == "/push/forget" -> JSONObject(body).let { j ->
            val addresses = j.optJSONArray("addresses") ?: JSONArray()
            newTokenAlerts[j.optString("install_id").ifBlank { install }]?.removeAll(List(addresses.length()) { addresses.optString(it).lowercase() }.toSet())
            JSONObject().put("ok", true).toString()
        }
        path == "/install/register" -> installRegister(JSONObject(body).optString("install_id").ifBlank { install }, install, secret)
        path == "/events" -> JSONObject(body).let { j ->
            val batch = j.optJSONArray("events") ?: JSONArray()
            val n = batch.length()
            val id = j.optString("install_id").ifBlank { install }
            eventCounts[id] = (eventCounts[id] ?: 0) + n
            for (i in 0 until n) batch.optJSONObject(i)?.let { receivedEvents.add(JSONObject(it.toString()).put("install_id", id)) }
            JSONObject().put("ok", true).put("accepted", n).toString()
        }
        path == "/swap/v2/quote" -> quote(q)
        path == "/swap/v2/build" -> build(JSONObject(body))
        path == "/swap/v2/attempt" -> attempt(JSONObject(body))
        path == "/swap/v2/status" -> orderJson(orders[q["id"].orEmpty()] ?: throw Http(404, "not_found")).toString()
        path == "/swap/v2/orders" -> JSONObject().put("orders", JSONArray(orders.values.filter {
            it.quote.wallet == norm(it.quote.chain, q["wallet"].orEmpty())
        }.map(::orderJson))).toString()
        path.startsWith("/deletion/") -> deletion(path.removePrefix("/deletion/"), q, body, install)
        path == "/solana/rpc" -> solanaRpc(JSONObject(body))
        path == "/ton/rpc" -> ton.rpc(JSONObject(body))
        path.startsWith("/tron/") -> tron.route(path.removePrefix("/tron"), JSONObject(body.ifBlank { "{}" }))
        path.startsWith("/rpc/") -> chainOf(path.removePrefix("/rpc/")).let { c ->
            if (!evm(c)) throw Http(404, "unknown chain $c")
            evmRpc(c, body)
        }
        else -> throw Http(404, "not_found")
    }

    /**
     * USD prices of the requested symbols (all priced symbols when none are named), each one's
     * change in percent since its first price, and its price series as {"prices": [...]}.
     */
    private fun prices(symbols: String?): String {
        val wanted = symbols?.split(',')?.map { it.trim().uppercase() }?.filter { it.isNotEmpty() }?.toSet()
        val known = prices.filterKeys { wanted == null || it in wanted }
        val change = JSONObject()
        val markets = JSONObject()
        for ((symbol, usd) in known) {
            val series = priceHistory[symbol].orEmpty()
            val first = series.firstOrNull() ?: usd
            change.put(symbol, if (first > 0.0) (usd - first) / first * 100.0 else 0.0)
            markets.put(symbol, JSONObject().put("prices", JSONArray(series)))
        }
        return JSONObject().put("prices", JSONObject(known as Map<*, *>)).put("change", change).put("markets", markets).toString()
    }

    /**
     * A new install id gets a secret (created); a known one is confirmed when the request proves its
     * secret, else the reply says a secret is required and hands none out.
     */
    private fun installRegister(id: String, install: String, secret: String): String {
        if (id.isBlank()) throw Http(400, "install_id is required")
        val known = installSecrets[id]
        val out = JSONObject().put("install_id", id).put("created", known == null)
        return when {
            known == null -> out.put("secret", randomHex(16).also { installSecrets[id] = it })
            install == id && secret == known -> out.put("secret_required", false)
            else -> out.put("secret_required", true)
        }.toString()
    }

    private fun tokenJson(t: Token) = JSONObject().put("address", t.address).put("symbol", t.symbol).put("name", t.name)
        .put("decimals", t.decimals).put("logoURI", "").also { o -> EVM_IDS[t.chain]?.let { o.put("chainId", it) } }

    private fun gas(chain: String): String {
        if (!evm(chain)) throw Http(400, "unknown chain $chain")
        val base = baseFee(chain)
        val tip = tip(chain)
        val tips = listOf(tip / BigInteger.TWO, tip, tip * BigInteger.TWO)
        return JSONObject().put("gasPrice", hex(base + tip))
            .put("slow", hex(base + tips[0])).put("normal", hex(base + tips[1])).put("fast", hex(base + tips[2]))
            .put("slowTip", hex(tips[0])).put("normalTip", hex(tips[1])).put("fastTip", hex(tips[2]))
            .put("blockSecs", when (chain) { "eth" -> 12; "bsc" -> 3; else -> 2 }).toString()
    }

    private fun txStatus(path: String, hash: String): String {
        val o = JSONObject().put("hash", hash)
        val r = (if (receiptsHeld) null else receipts[hash] ?: receipts[hash.lowercase()]) ?: return o.put("found", false).toString()
        return if (path == "/eth/receipt") {
            o.put("status", if (r.ok) "0x1" else "0x0").put("blockNumber", hex(r.block)).put("gasUsed", hex(r.gasUsed)).toString()
        } else {
            o.put("status", if (r.ok) "confirmed" else "failed").put("block", r.block).toString()
        }
    }

    private fun tokenMeta(chain: String, address: String, owner: String): String {
        val t = token(chain, address)
        return JSONObject().put("address", t.address).put("name", t.name).put("symbol", t.symbol).put("decimals", t.decimals)
            .put("balance", (tokenBalances[tk(chain, address, owner)] ?: ZERO).toString()).toString()
    }

    private fun history(chain: String, address: String, limit: Int, cursor: String?): String {
        val a = norm(chain, address)
        val mine = rows.filter { it.chain == chain && (it.from == a || it.to == a) }.asReversed()
        val start = cursor?.toIntOrNull() ?: 0
        val next = if (start + limit < mine.size) (start + limit).toString() else ""
        val txs = mine.drop(start).take(limit).map { r ->
            val out = r.from == a
            JSONObject().put("hash", r.hash).put("dir", if (out && r.to == a) "self" else if (out) "out" else "in")
                .put("amount", r.amount.toDouble()).put("time", r.time).put("confirm", true).put("symbol", r.symbol)
                .put("kind", r.kind).put("fee", if (out) r.fee.toDouble() else 0.0).put("usd", usd(r.symbol, r.amount))
                .put("status", if (r.ok) "confirmed" else "failed").put("leg_index", r.leg.toString())
                .put("peer", if (out) r.to else r.from).put("token", r.token)
        }
        return JSONObject().put("txs", JSONArray(txs)).put("next_cursor", next).put("synced", true).toString()
    }

    private fun historyFees(address: String): String {
        val paid = rows.filter { it.leg == 0 && it.from == norm(it.chain, address) }.groupBy { it.chain }
        val fees = paid.map { (chain, list) ->
            JSONObject().put("network", chain).put("fee", list.sumOf { usd(nativeOf(chain).first, it.fee) }).put("txs", list.size)
        }
        val swaps = orders.values.filter { it.status == "completed" && it.quote.wallet == norm(it.quote.chain, address) }.map { o ->
            orderJson(o).getJSONObject("settle").put("sell_symbol", o.quote.sell.symbol).put("buy_symbol", o.quote.buy.symbol)
                .put("src_chain", o.quote.chain).put("dst_chain", o.quote.chain).put("provider", PROVIDER)
        }
        return JSONObject().put("fees", JSONArray(fees)).put("swaps", JSONArray(swaps)).put("swap_cost_unavailable", false).toString()
    }

    private fun support(method: String, q: Map<String, String>, body: String): String {
        if (method == "GET") return JSONObject().put("messages", JSONArray(support[q["install_id"].orEmpty()].orEmpty())).toString()
        val j = JSONObject(body)
        val id = j.optString("install_id")
        val text = j.optString("text").trim()
        if (id.isBlank() || text.isEmpty()) throw Http(400, "install_id and text are required")
        val thread = support.getOrPut(id) { ArrayList() }
        thread.add(JSONObject().put("from_user", true).put("text", text).put("time", now()))
        thread.add(JSONObject().put("from_user", false).put("time", now())
            .put("text", "Support received your message \u201c${text.take(80)}\u201d (#${thread.count { it.getBoolean("from_user") }}). We reply in this thread."))
        return JSONObject().put("ok", true).toString()
    }

    // ---- swaps: quotes and builds priced from the server's prices, executed by its router ----

    private fun quote(q: Map<String, String>): String {
        val chain = chainOf(q["src_chain"])
        if (!evm(chain) || chainOf(q["dst_chain"] ?: chain) != chain) throw Http(422, "unsupported route")
        val sell = asset(chain, q["sell_token"].orEmpty())
        val buy = asset(chain, q["buy_token"].orEmpty())
        if (sell.symbol == buy.symbol && sell.token == buy.token) throw Http(422, "unsupported pair")
        val amount = q["sell_amount"]?.toBigIntegerOrNull()?.takeIf { it.signum() > 0 } ?: throw Http(400, "bad sell_amount")
        val wallet = norm(chain, q["wallet"].orEmpty())
        val recipient = q["dst_wallet"]?.takeIf { it.isNotBlank() }?.let { norm(chain, it) } ?: wallet
        val quote = Quote("q-" + randomHex(8), chain, sell, buy, amount, convert(amount, sell, buy), wallet, recipient,
            q["slippage_bps"]?.toIntOrNull() ?: 50, now() + 120)
        quotes[quote.id] = quote
        val min = quote.out * BigInteger.valueOf(10_000L - quote.slippage.coerceIn(0, 10_000)) / BigInteger.valueOf(10_000)
        return JSONObject().put("quote_id", quote.id).put("provider", PROVIDER).put("src_chain", chain).put("dst_chain", chain)
            .put("sell_token", sell.token.ifBlank { NATIVE_EVM }).put("buy_token", buy.token.ifBlank { NATIVE_EVM })
            .put("sell_amount", amount.toString()).put("amount_out", quote.out.toString()).put("min_amount_out", min.toString())
            .put("amount_units", "raw").put("estimated_gas", "150000").put("expires_at", quote.expiresAt)
            .put("recipient", recipient).put("route", JSONObject().put("value", quote.id).put("router", ROUTER).put("spender", ROUTER))
            .put("fees", JSONObject().put("total_bps", swapFeeBps).put("provider_fee_bps", swapFeeBps))
            .put("price_impact_pct", 0.0).put("verify", verifyJson(quote, !sell.native, "0")).toString()
    }

    private fun verifyJson(quote: Quote, approval: Boolean, value: String): JSONObject {
        val actions = JSONArray().put(JSONObject().put("kind", "swap").put("to", ROUTER).put("selector", SWAP_SELECTOR).put("value", value))
        if (approval) actions.put(JSONObject().put("kind", "approval").put("to", ROUTER).put("token", quote.sell.token)
            .put("checks", JSONObject().put("allowance", JSONObject().put("spender", ROUTER))))
        return JSONObject().put("chain_id", EVM_IDS[quote.chain]).put("recipient", quote.recipient)
            .put("min_amount_out", quote.out.toString()).put("actions", actions)
    }

    private fun build(j: JSONObject): String {
        val quote = quotes[j.optString("quote_id")] ?: throw Http(404, "not_found")
        if (now() > quote.expiresAt) throw Http(410, "quote_expired")
        if (orders.values.any { it.quote === quote }) throw Http(409, "order_already_built")
        if (norm(quote.chain, j.optString("wallet")) != quote.wallet) throw Http(400, "wallet does not match the quote")
        if (convert(quote.sellAmount, quote.sell, quote.buy) < quote.out) throw Http(409, "quote_moved")
        // exactInputSingle((tokenIn, tokenOut, fee, recipient, amountIn, amountOutMinimum, sqrtPriceLimitX96)); the
        // floor is the reviewed output.
        val data = SWAP_SELECTOR + encAddr(quote.sell.token.ifBlank { "0x0" }) + encAddr(quote.buy.token.ifBlank { "0x0" }) +
            enc(3000) + encAddr(quote.recipient) + enc(quote.sellAmount) + enc(quote.out) + enc(0)
        val value = if (quote.sell.native) quote.sellAmount.toString() else "0"
        val chainId = EVM_IDS.getValue(quote.chain)
        val actions = JSONArray()
        val approval = !quote.sell.native && (allowances[ak(quote.chain, quote.sell.token, quote.wallet, ROUTER)] ?: ZERO) < quote.sellAmount
        if (approval) actions.put(JSONObject().put("kind", "evm_approval").put("chain_id", chainId).put("token", quote.sell.token)
            .put("spender", ROUTER).put("amount", quote.sellAmount.toString()))
        actions.put(JSONObject().put("kind", "evm_swap").put("chain_id", chainId).put("to", ROUTER).put("data", "0x$data")
            .put("value", value).put("gas", "150000").put("to_token", quote.buy.token.ifBlank { NATIVE_EVM })
            .put("to_amount", quote.out.toString()))
        val order = Order("o-" + randomHex(8), quote, data, now())
        orders[order.id] = order
        return JSONObject().put("order_id", order.id).put("provider", PROVIDER).put("amount_units", "raw")
            .put("min_amount_out", quote.out.toString()).put("amount_out", quote.out.toString())
            .put("route", JSONObject().put("spender", ROUTER)).put("actions", actions)
            .put("verify", verifyJson(quote, approval, value)).toString()
    }

    private fun attempt(j: JSONObject): String {
        val order = orders[j.optString("order_id").ifBlank { j.optString("id") }] ?: throw Http(404, "not_found")
        val hash = j.optString("source_tx_hash")
        if (hash.isNotBlank()) order.sourceTx = hash
        if (order.status == "created") order.status = "pending"
        order.updatedAt = now()
        return JSONObject().put("order_id", order.id).put("status", order.status).toString()
    }

    private fun orderJson(o: Order): JSONObject {
        val q = o.quote
        val sold = usd(q.sell.symbol, fromRaw(q.sellAmount, q.sell.decimals))
        val recv = o.actualOut?.let { usd(q.buy.symbol, fromRaw(it, q.buy.decimals)) } ?: 0.0
        return JSONObject().put("order_id", o.id).put("status", o.status).put("terminal", o.status in TERMINAL)
            .put("provider", PROVIDER).put("src_chain", q.chain).put("dst_chain", q.chain)
            .put("sell_token", q.sell.token.ifBlank { NATIVE_EVM }).put("buy_token", q.buy.token.ifBlank { NATIVE_EVM })
            .put("sell_symbol", q.sell.symbol).put("buy_symbol", q.buy.symbol).put("sell_amount", q.sellAmount.toString())
            .put("amount_units", "raw").put("amount_out", q.out.toString()).put("actual_out", o.actualOut?.toString() ?: "")
            .put("source_tx_hash", o.sourceTx).put("destination_tx_hash", if (o.status == "completed") o.sourceTx else "")
            .put("created_at", o.createdAt).put("updated_at", o.updatedAt).put("recv_estimated", false).put("reason", o.reason)
            .put("settle", JSONObject().put("cost_usd", o.costUsd).put("sold_usd", sold).put("recv_usd", recv))
    }

    // ---- deletion API: prepare (nonce), request, approve with the issued code (which starts the deletion),
    // retry, status (each look-up of a running deletion finishes its next step) ----

    private fun deletion(op: String, q: Map<String, String>, body: String, install: String): String {
        if (op == "prepare") return JSONObject().put("nonce", randomHex(16).also { deletionNonces.add(it) }).toString()
        if (op == "status") return deletionView(deletions[q["request_id"].orEmpty()]?.takeIf { it.token == q["token"] }
            ?.also(::advanceDeletion) ?: throw Http(404, "not_found"))
        val j = JSONObject(body)
        if (op == "request" || op == "approve") {
            if (j.optString("confirm") != "DELETE") throw Http(400, "confirm_required")
            if (!deletionNonces.remove(j.optString("nonce"))) throw Http(400, "bad_nonce")
        }
        return when (op) {
            "request" -> {
                val id = j.optString("request_id")
                val token = j.optString("token")
                if (id.isBlank() || token.isBlank()) throw Http(400, "request_id and token are required")
                val d = deletions[id]?.also { if (it.token != token) throw Http(403, "token_mismatch") }
                    ?: Deletion(id, token, install.ifBlank { j.optString("install_id") }, "%06d".format(random.nextInt(1_000_000)))
                        .also { deletions[id] = it }
                        // The app's own request after approving one by its code (as a website request is) runs at once.
                        .also { n -> n.running = deletions.values.any { it.approvedBy == n.installId } }
                deletionView(d)
            }
            "approve" -> {
                val code = j.optString("code").filter { it.isLetterOrDigit() }.uppercase()
                val d = deletions.values.lastOrNull { it.code == code && !it.done } ?: throw Http(403, "invalid_code")
                d.running = true
                d.approvedBy = install
                deletionView(d)
            }
            "retry" -> deletionView(deletions[j.optString("request_id")]?.takeIf { it.token == j.optString("token") }
                ?: throw Http(404, "not_found"))
            else -> throw Http(404, "not_found")
        }
    }

    /** Deletes the installation's data of the running job's next step. */
    private fun advanceDeletion(d: Deletion) {
        if (!d.running || d.done) return
        val id = DELETION_STEPS[d.steps.length()]
        val n = when (id) {
            "support" -> support.remove(d.installId)?.size ?: 0
            "push" -> if (pushTokens.remove(d.installId) != null) 1 else 0
            else -> (eventCounts.remove(d.installId) ?: 0).also { receivedEvents.removeAll { e -> e.optString("install_id") == d.installId } }
        }
        d.steps.put(JSONObject().put("id", id).put("status", "done").put("count", n))
        d.done = d.steps.length() == DELETION_STEPS.size
    }

    private fun deletionView(d: Deletion): String {
        val steps = JSONArray(List(d.steps.length()) { d.steps.get(it) } +
            DELETION_STEPS.drop(d.steps.length()).map { JSONObject().put("id", it).put("status", "pending") })
        return JSONObject().put("request_id", d.requestId)
            .put("state", if (d.done) "completed" else if (d.running) "running" else "awaiting_approval")
            .put("server_done", d.done).put("retryable", false).put("retry_after_seconds", if (d.done) 0 else if (d.running) 2 else 5)
            .put("steps", steps).put("notes", JSONArray()).toString()
    }

    // ---- event stream (server-sent events) ----

    private fun stream(ex: HttpExchange, q: Map<String, String>) {
        val entry = q["wallet"].orEmpty().lowercase() to LinkedBlockingQueue<String>()
        listeners.add(entry)
        // A new stream first gets the wallet's swap orders as they stand.
        orders.values.filter { it.quote.wallet.lowercase() == entry.first }
            .forEach { entry.second.offer("event: swap_update\ndata: ${orderJson(it)}\n\n") }
        try {
            ex.responseHeaders.add("Content-Type", "text/event-stream")
            ex.responseHeaders.add("Cache-Control", "no-cache")
            ex.sendResponseHeaders(200, 0)
            val out = ex.responseBody
            var next: String? = "event: ready\ndata: {}\n\n"
            while (!stopped) {
                out.write((next ?: "event: ping\ndata: {}\n\n").toByteArray(Charsets.UTF_8))
                out.flush()
                next = entry.second.poll(15, TimeUnit.SECONDS)
            }
        } catch (_: IOException) {
        } catch (_: InterruptedException) {
        } finally {
            listeners.remove(entry)
            ex.close()
        }
    }

    private fun emit(addresses: Collection<String>, event: String, data: String) {
        val to = addresses.map { it.lowercase() }.toSet()
        listeners.forEach { (wallet, queue) -> if (wallet in to) queue.offer("event: $event\ndata: $data\n\n") }
    }

    /** A wallet's balance was set: its stream gets a wallet_event for the chain. */
    private fun notifyBalance(chain: String, address: String) {
        val v = (versions[chain] ?: 0L) + 1
        versions[chain] = v
        emit(listOf(address), "wallet_event", JSONObject().put("network", chain).put("version", v).put("reason", "balance").toString())
    }

    private fun notifyTx(chain: String, hash: String, addresses: Collection<String>) {
        val v = (versions[chain] ?: 0L) + 1
        versions[chain] = v
        emit(addresses, "wallet_event", JSONObject().put("tx", hash).put("network", chain).put("version", v).put("reason", "tx").toString())
    }

    // ---- EVM JSON-RPC ----

    private fun evmRpc(chain: String, body: String): String {
        val t = body.trim()
        if (!t.startsWith("[")) return evmOne(chain, JSONObject(t)).toString()
        val batch = JSONArray(t)
        return JSONArray((0 until batch.length()).map { evmOne(chain, batch.getJSONObject(it)) }).toString()
    }

    private fun evmOne(chain: String, req: JSONObject): JSONObject {
        val res = JSONObject().put("jsonrpc", "2.0").put("id", req.opt("id") ?: 1)
        return try {
            res.put("result", evmMethod(chain, req.optString("method"), req.optJSONArray("params") ?: JSONArray()) ?: JSONObject.NULL)
        } catch (e: RpcError) {
            res.put("error", JSONObject().put("code", e.code).put("message", e.message))
        }
    }

    private fun clean(s: String?) = Numeric.cleanHexPrefix(s.orEmpty()).lowercase()

    /**
     * Unlike an Ethereum node, these methods ignore any block tag. eth_getBalance and
     * eth_getTransactionCount always read the current state, and eth_getBlockByNumber always
     * answers with the current height and an empty transactions list. Receipts always carry an
     * empty logs list, whereas a real token transfer or approval emits logs.
     */
    private fun evmMethod(chain: String, method: String, p: JSONArray): Any? = when (method) {
        "eth_chainId" -> hex(EVM_IDS.getValue(chain))
        "net_version" -> EVM_IDS.getValue(chain).toString()
        "eth_blockNumber" -> hex(height)
        "eth_getBalance" -> hex(balances[key(chain, p.getString(0))] ?: ZERO)
        "eth_getTransactionCount" -> hex(nonces[key(chain, p.getString(0))] ?: 0L)
        "eth_gasPrice" -> hex(baseFee(chain) + tip(chain))
        "eth_maxPriorityFeePerGas" -> hex(tip(chain))
        "eth_getBlockByNumber" -> JSONObject().put("number", hex(height)).put("baseFeePerGas", hex(baseFee(chain)))
            .put("timestamp", hex(now())).put("hash", Hash.sha3String("$chain/$height")).put("transactions", JSONArray())
        "eth_estimateGas" -> p.getJSONObject(0).let { hex(gasFor(chain, it.optString("to").lowercase(), clean(it.optString("data", it.optString("input"))))) }
        "eth_call" -> p.getJSONObject(0).let { ethCall(chain, it.optString("to").lowercase(), clean(it.optString("data", it.optString("input")))) }
        "eth_sendRawTransaction" -> sendRaw(chain, p.getString(0))
        "eth_getTransactionReceipt" -> receipts[p.getString(0).lowercase()]?.takeIf { it.chain == chain }?.let { r ->
            JSONObject().put("transactionHash", r.hash).put("status", if (r.ok) "0x1" else "0x0").put("blockNumber", hex(r.block))
                .put("blockHash", Hash.sha3String("$chain/${r.block}")).put("from", r.from).put("to", r.to)
                .put("gasUsed", hex(r.gasUsed)).put("cumulativeGasUsed", hex(r.gasUsed)).put("effectiveGasPrice", hex(r.price))
                .put("logs", JSONArray())
        }
        "eth_getTransactionByHash" -> receipts[p.getString(0).lowercase()]?.takeIf { it.chain == chain }?.let { r ->
            JSONObject().put("hash", r.hash).put("from", r.from).put("to", r.to).put("nonce", hex(r.nonce)).put("value", hex(r.value))
                .put("input", "0x" + r.input).put("blockNumber", hex(r.block)).put("gasPrice", hex(r.price))
        }
        else -> throw RpcError(-32601, "the method $method does not exist/is not available")
    }

    /**
     * Gas comes from this fixed table by call kind rather than from executing the call. As a
     * result eth_estimateGas never reports a revert, whereas a real node's estimate fails for a
     * call that would revert.
     */
    private fun gasFor(chain: String, to: String, data: String): Long = when {
        data.isEmpty() -> 21_000
        tokens.containsKey(key(chain, to)) && data.startsWith("a9059cbb") -> 52_000
        tokens.containsKey(key(chain, to)) && data.startsWith("095ea7b3") -> 46_000
        to == ROUTER -> 150_000
        else -> 100_000
    }

    /**
     * Only the listed reads on seeded tokens are answered, and everything else reverts with code
     * 3. A real node runs the target's code and answers 0x for an address that has none. The
     * call's block parameter is not read.
     */
    private fun ethCall(chain: String, to: String, data: String): String {
        val t = tokens[key(chain, to)] ?: throw RpcError(3, "execution reverted")
        return "0x" + when (data.take(8)) {
            "70a08231" -> enc(tokenBalances[tk(chain, to, wordAddr(data, 0))] ?: ZERO)
            "dd62ed3e" -> enc(allowances[ak(chain, to, wordAddr(data, 0), wordAddr(data, 1))] ?: ZERO)
            "313ce567" -> enc(t.decimals.toLong())
            "95d89b41" -> abiString(t.symbol)
            "06fdde03" -> abiString(t.name)
            else -> throw RpcError(3, "execution reverted")
        }
    }

    /** Decodes a signed transaction, recovers its sender from the signature, and executes it. */
    private fun sendRaw(chain: String, rawHex: String): String {
        val raw = runCatching { TransactionDecoder.decode(rawHex) }.getOrNull() as? SignedRawTransaction
            ?: throw RpcError(-32602, "invalid signed transaction")
        val from = runCatching { raw.from.lowercase() }.getOrNull() ?: throw RpcError(-32602, "invalid signature")
        val txChainId = (raw.transaction as? Transaction2930)?.chainId ?: raw.chainId
        if (txChainId != EVM_IDS[chain]) throw RpcError(-32000, "invalid chain id $txChainId for $chain")
        val hash = Numeric.toHexString(Hash.sha3(Numeric.hexStringToByteArray(rawHex))).lowercase()
        if (hash in receipts) throw RpcError(-32000, "already known")
        val nonce = nonces[key(chain, from)] ?: 0L
        // A nonce above the expected one is refused here, whereas geth's transaction pool keeps
        // such a transaction queued until the gap is filled.
        if (raw.nonce.toLong() != nonce) throw RpcError(-32000, if (raw.nonce.toLong() < nonce) "nonce too low" else "nonce too high")
        // A transaction with no target, which creates a contract, is refused here, while a real
        // node would deploy it.
        val to = raw.to?.lowercase()?.takeIf { clean(it).isNotEmpty() } ?: throw RpcError(-32000, "contract creation is not supported")
        val data = clean(raw.data)
        val base = baseFee(chain)
        val t1559 = raw.transaction as? Transaction1559
        val maxPrice: BigInteger = t1559?.maxFeePerGas ?: raw.gasPrice
        val price: BigInteger = t1559?.let { it.maxFeePerGas.min(base + it.maxPriorityFeePerGas) } ?: raw.gasPrice
        if (price < base) throw RpcError(-32000, "max fee per gas less than block base fee")
        if (raw.gasLimit < BigInteger.valueOf(21_000)) throw RpcError(-32000, "intrinsic gas too low")
        val balance = balances[key(chain, from)] ?: ZERO
        if (balance < raw.value + raw.gasLimit * maxPrice) throw RpcError(-32000, "insufficient funds for gas * price + value")
        nonces[key(chain, from)] = nonce + 1
        // Every accepted transaction is mined at once in a block of its own. height is one counter
        // shared with Solana, TRON and Bitcoin, so block numbers advance together across networks,
        // unlike separate chains.
        height++
        val need = gasFor(chain, to, data)
        val gasUsed = minOf(need, raw.gasLimit.toLong())
        val feeRaw = BigInteger.valueOf(gasUsed) * price
        balances[key(chain, from)] = balance - feeRaw
        val fee = fromRaw(feeRaw, 18)
        lastSwapOut = null
        val run = if (raw.gasLimit.toLong() < need) Result.failure(IllegalStateException("out of gas")) else runCatching { execute(chain, hash, from, to, raw.value, data, fee) }
        val done = run.getOrNull()
        val ok = done != null
        val token = tokens[key(chain, to)]
        val tried = if (token != null && data.startsWith("a9059cbb")) fromRaw(wordInt(data, 1), token.decimals) else fromRaw(raw.value, 18)
        rows += done ?: listOf(Row(chain, hash, from, to, token?.symbol ?: nativeOf(chain).first, token?.address.orEmpty(), tried,
            kindOf(data), 0, fee, now(), false))
        receipts[hash] = Receipt(chain, hash, from, to, ok, height, gasUsed, price, nonce, raw.value, data)
        val touched = listOf(from, to) + (done?.flatMap { listOf(it.from, it.to) } ?: emptyList())
        orders.values.firstOrNull { it.data == data && it.quote.wallet == from && it.status !in TERMINAL }?.let { o ->
            o.status = if (ok) "completed" else "failed"; o.sourceTx = hash; o.actualOut = lastSwapOut; o.updatedAt = now()
            o.costUsd = usd(nativeOf(chain).first, fee)
            o.reason = run.exceptionOrNull()?.message.orEmpty()
            emit(listOf(from), "swap_update", orderJson(o).toString())
        }
        notifyTx(chain, hash, touched)
        return hash
    }

    private fun kindOf(data: String) = when {
        data.isEmpty() || data.startsWith("a9059cbb") -> "transfer"
        data.startsWith("095ea7b3") -> "approve"
        data.startsWith(SWAP_SELECTOR) -> "swap"
        else -> "call"
    }

    /** Runs a transaction's effect; throws (a revert) when it can't, leaving the state as it was. */
    private fun execute(chain: String, hash: String, from: String, to: String, value: BigInteger, data: String, fee: BigDecimal): List<Row> {
        val (symbol, decimals) = nativeOf(chain)
        val t = now()
        if (data.isEmpty()) {
            debit(balances, key(chain, from), value)
            credit(balances, key(chain, to), value)
            return listOf(Row(chain, hash, from, to, symbol, "", fromRaw(value, decimals), "transfer", 0, fee, t, true))
        }
        val token = tokens[key(chain, to)]
        if (token != null && value.signum() == 0 && data.startsWith("a9059cbb")) {
            val dst = wordAddr(data, 0)
            val amount = wordInt(data, 1)
            debit(tokenBalances, tk(chain, to, from), amount)
            credit(tokenBalances, tk(chain, to, dst), amount)
            return listOf(Row(chain, hash, from, dst, token.symbol, token.address, fromRaw(amount, token.decimals), "transfer", 0, fee, t, true))
        }
        if (token != null && value.signum() == 0 && data.startsWith("095ea7b3")) {
            allowances[ak(chain, to, from, wordAddr(data, 0))] = wordInt(data, 1)
            return listOf(Row(chain, hash, from, to, token.symbol, token.address, BigDecimal.ZERO, "approve", 0, fee, t, true))
        }
        // Data sent to an address that is neither a seeded token nor ROUTER reverts here. On a
        // real chain, a call to an account with no code succeeds and just moves the value.
        check(to == ROUTER && data.startsWith(SWAP_SELECTOR)) { "execution reverted" }
        val a = asset(chain, wordAddr(data, 0))
        val b = asset(chain, wordAddr(data, 1))
        val recipient = wordAddr(data, 3)
        val amountIn = wordInt(data, 4)
        // The swap is filled at the server's prices less swapFeeBps. The fee tier and price limit
        // words are not read and no pool reserves change, unlike a Uniswap router, whose output
        // comes from the pool for that fee tier.
        val out = convert(amountIn, a, b)
        check(out >= wordInt(data, 5)) { "too little received" }
        if (a.native) {
            check(value == amountIn) { "value does not match amountIn" }
            debit(balances, key(chain, from), amountIn)
        } else {
            check(value.signum() == 0 && (allowances[ak(chain, a.token, from, ROUTER)] ?: ZERO) >= amountIn) { "allowance too low" }
            debit(tokenBalances, tk(chain, a.token, from), amountIn)
            debit(allowances, ak(chain, a.token, from, ROUTER), amountIn)
        }
        if (b.native) credit(balances, key(chain, recipient), out) else credit(tokenBalances, tk(chain, b.token, recipient), out)
        lastSwapOut = out
        return listOf(
            Row(chain, hash, from, ROUTER, a.symbol, a.token, fromRaw(amountIn, a.decimals), "swap", 0, fee, t, true),
            Row(chain, hash, ROUTER, recipient, b.symbol, b.token, fromRaw(out, b.decimals), "swap", 1, BigDecimal.ZERO, t, true),
        )
    }

    // ---- TRON full node (the backend's /tron/wallet/*): TronNode, on these balances and History rows ----

    private val tron = TronNode(this)

    internal fun tronToken(contract: String): Token? = tokens[key("trx", contract)]

    /** An accepted TRON transaction: its History row and receipt, and a wallet event to both addresses. */
    internal fun recordTron(row: Row) {
        rows += row
        height++
        receipts[row.hash] = Receipt("trx", row.hash, row.from, row.to, true, height, 0, ZERO, 0, ZERO, "")
        notifyTx("trx", row.hash, listOf(row.from, row.to))
    }

    // ---- Solana JSON-RPC (the backend's /solana/rpc) ----

    private fun ctx(v: Any?) = JSONObject().put("context", JSONObject().put("slot", height)).put("value", v ?: JSONObject.NULL)

    private fun solanaRpc(req: JSONObject): String {
        val res = JSONObject().put("jsonrpc", "2.0").put("id", req.opt("id") ?: 1)
        try {
            val r = solMethod(req.optString("method"), req.optJSONArray("params") ?: JSONArray())
            res.put("result", r ?: JSONObject.NULL)
            // Callers read "value" under "result" or at the top level; both are given.
            if (r is JSONObject && r.has("value")) res.put("value", r.get("value"))
        } catch (e: RpcError) {
            res.put("error", JSONObject().put("code", e.code).put("message", e.message))
        }
        return res.toString()
    }

    /**
     * getSignatureStatuses reports every failed transaction as the same InstructionError
     * (instruction 0, custom code 1), whatever actually failed. getBalance ignores any commitment
     * setting.
     */
    private fun solMethod(method: String, p: JSONArray): Any? = when (method) {
        "getBalance" -> ctx((balances[key("sol", p.getString(0))] ?: ZERO).toLong())
        "getLatestBlockhash" -> {
            // Blockhashes handed out here never expire, whereas Solana refuses a transaction once
            // its blockhash is past lastValidBlockHeight. That height is reported here but never
            // enforced.
            val h = b58(MessageDigest.getInstance("SHA-256").digest("blockhash/$height".toByteArray())).also { blockhashes.add(it) }
            ctx(JSONObject().put("blockhash", h).put("lastValidBlockHeight", height + 150))
        }
        "getBlockHeight", "getSlot" -> height
        "getAccountInfo" -> ctx(solAccount(p.getString(0), null))
        "getMultipleAccounts" -> p.getJSONArray(0).let { a -> ctx(JSONArray((0 until a.length()).map { solAccount(a.getString(it), null) })) }
        "getSignatureStatuses" -> p.getJSONArray(0).let { a ->
            ctx(JSONArray((0 until a.length()).map { i ->
                receipts[a.getString(i)]?.takeIf { it.chain == "sol" }?.let { r ->
                    JSONObject().put("slot", r.block).put("confirmations", JSONObject.NULL).put("confirmationStatus", "finalized")
                        .put("err", if (r.ok) JSONObject.NULL else JSONObject().put("InstructionError", JSONArray().put(0).put(JSONObject().put("Custom", 1))))
                } ?: JSONObject.NULL
            }))
        }
        "getTokenAccountsByOwner" -> {
            val owner = p.getString(0)
            val mint = p.optJSONObject(1)?.optString("mint").orEmpty()
            // Every seeded Solana mint is listed for any owner, with a zero amount when nothing is
            // held, whereas a real node lists only token accounts that exist.
            ctx(JSONArray(tokens.values.filter { it.chain == "sol" && (mint.isEmpty() || it.address == mint) }.map { t ->
                val amount = tokenBalances[tk("sol", t.address, owner)] ?: ZERO
                val info = JSONObject().put("mint", t.address).put("owner", owner).put("tokenAmount", JSONObject()
                    .put("amount", amount.toString()).put("decimals", t.decimals).put("uiAmount", fromRaw(amount, t.decimals).toDouble())
                    .put("uiAmountString", fromRaw(amount, t.decimals).toPlainString()))
                // The account pubkey is a SHA-256 of owner and mint, not the associated token
                // account address a real node returns, and lamports and space are fixed.
                JSONObject().put("pubkey", b58(MessageDigest.getInstance("SHA-256").digest("$owner/${t.address}".toByteArray())))
                    .put("account", JSONObject().put("lamports", 2_039_280).put("owner", TOKEN_PROGRAM).put("executable", false)
                        .put("rentEpoch", 0).put("space", 165).put("data", JSONObject().put("program", "spl-token")
                            .put("space", 165).put("parsed", JSONObject().put("type", "account").put("info", info))))
            }))
        }
        "simulateTransaction" -> {
            val tx = solDecode(p.getString(0), p.opt(1) as? JSONObject)
            val r = solRun(tx)
            val watch = (p.opt(1) as? JSONObject)?.optJSONObject("accounts")?.optJSONArray("addresses")
            // Logs are always empty and unitsConsumed is 150 per instruction, rather than what the
            // programs actually used.
            ctx(JSONObject().put("err", r.err ?: JSONObject.NULL).put("logs", JSONArray()).put("unitsConsumed", 150 * tx.ix.size)
                .put("accounts", watch?.let { w -> JSONArray((0 until w.length()).map { solAccount(w.getString(it), r.bal[w.getString(it)]) }) }
                    ?: JSONObject.NULL))
        }
        "sendTransaction" -> solSend(p.getString(0), p.optJSONObject(1))
        else -> throw RpcError(-32601, "Method not found")
    }

    private fun solAccount(address: String, lamports: BigInteger?): Any {
        val l = lamports ?: balances[key("sol", address)] ?: return JSONObject.NULL
        return JSONObject().put("lamports", l.toLong()).put("owner", SYSTEM).put("executable", false).put("rentEpoch", 0)
            .put("space", 0).put("data", JSONArray().put("").put("base64"))
    }

    private fun solDecode(s: String, cfg: JSONObject?): SolTx {
        try {
            val encoding = cfg?.optString("encoding").orEmpty()
            // With no encoding given, a string holding any non-base58 character is read as base64.
            // Solana's RPC treats an unset encoding as base58, so it would fail to decode such a
            // string.
            val b = if (encoding == "base64" || (encoding.isEmpty() && s.any { it !in B58 })) Base64.getDecoder().decode(s) else unb58(s)
            var i = 0
            fun cu16(): Int {
                var v = 0
                var shift = 0
                while (true) {
                    val x = b[i++].toInt() and 0xff
                    v = v or ((x and 0x7f) shl shift)
                    if (x and 0x80 == 0) return v
                    shift += 7
                }
            }
            fun take(n: Int) = b.copyOfRange(i, i + n).also { i += n }
            val sigs = List(cu16()) { take(64) }
            val msgStart = i
            if (b[i].toInt() and 0x80 != 0) i++ // versioned message prefix
            i += 3
            val keys = List(cu16()) { b58(take(32)) }
            val blockhash = b58(take(32))
            // Only signatures, header, keys, blockhash and instructions are read. A versioned
            // message's address-table lookups are never read, so the keys they would load are not
            // resolved.
            val ix = List(cu16()) {
                val program = b[i++].toInt() and 0xff
                val accounts = IntArray(cu16()) { b[i++].toInt() and 0xff }
                Triple(program, accounts, take(cu16()))
            }
            return SolTx(sigs, b.copyOfRange(msgStart, b.size), keys, blockhash, ix)
        } catch (e: RuntimeException) {
            throw RpcError(-32602, "failed to deserialize transaction: $e")
        }
    }

    /** Applies fee and system transfers to a copy of the balances; the error is Solana's TransactionError. */
    private fun solRun(tx: SolTx): SolResult {
        val bal = HashMap<String, BigInteger>()
        fun get(a: String) = bal.getOrPut(a) { balances[key("sol", a)] ?: ZERO }
        val fee = BigInteger.valueOf(5000L * tx.sigs.size)
        val transfers = ArrayList<Triple<String, String, BigInteger>>()
        if (get(tx.keys[0]) < fee) return SolResult(JSONObject().put("InsufficientFundsForFee", true), bal, fee, transfers)
        bal[tx.keys[0]] = get(tx.keys[0]) - fee
        val afterFee = HashMap(bal)
        tx.ix.forEachIndexed { n, (program, accounts, data) ->
            fun fail(e: Any) = SolResult(JSONObject().put("InstructionError", JSONArray().put(n).put(e)), afterFee, fee, emptyList())
            when (tx.keys[program]) {
                // Compute-budget instructions are skipped, so no prioritization fee is charged.
                // Solana adds one on top of the 5000 lamports per signature when a compute unit
                // price is set.
                COMPUTE_BUDGET -> Unit
                SYSTEM -> {
                    // Only the System program's Transfer (instruction index 2) runs here. Any
                    // other System instruction fails as InvalidInstructionData and any other
                    // program as UnsupportedProgramId, whereas the Solana runtime would execute
                    // them.
                    if (data.size < 12 || le(data, 0, 4) != 2L) return fail("InvalidInstructionData")
                    val from = tx.keys[accounts[0]]
                    val to = tx.keys[accounts[1]]
                    val lamports = BigInteger.valueOf(le(data, 4, 8))
                    if (get(from) < lamports) return fail(JSONObject().put("Custom", 1))
                    bal[from] = get(from) - lamports
                    bal[to] = get(to) + lamports
                    transfers.add(Triple(from, to, lamports))
                }
                else -> return fail("UnsupportedProgramId")
            }
        }
        return SolResult(null, bal, fee, transfers)
    }

    private fun le(b: ByteArray, off: Int, n: Int) = (0 until n).fold(0L) { acc, k -> acc or ((b[off + k].toLong() and 0xff) shl (8 * k)) }

    /** Checks every signature against its signer key and the blockhash, then commits the transaction. */
    private fun solSend(s: String, cfg: JSONObject?): String {
        val tx = solDecode(s, cfg)
        if (tx.sigs.isEmpty() || tx.sigs.indices.any { i -> !runCatching { Ed25519.verify(tx.sigs[i], 0, unb58(tx.keys[i]), 0, tx.message, 0, tx.message.size) }.getOrDefault(false) }) {
            throw RpcError(-32003, "Transaction signature verification failure")
        }
        if (tx.blockhash !in blockhashes) throw RpcError(-32002, "Transaction simulation failed: Blockhash not found")
        val sig = b58(tx.sigs[0])
        if (sig in receipts) throw RpcError(-32002, "Transaction simulation failed: This transaction has already been processed")
        val r = solRun(tx)
        if (r.err != null && cfg?.optBoolean("skipPreflight") != true) throw RpcError(-32002, "Transaction simulation failed: ${r.err}")
        if (r.err?.has("InsufficientFundsForFee") == true) throw RpcError(-32002, "Transaction simulation failed: ${r.err}")
        r.bal.forEach { (a, v) -> balances[key("sol", a)] = v }
        height++
        val fee = fromRaw(r.fee, 9)
        val t = now()
        rows += if (r.err == null) r.transfers.mapIndexed { n, (from, to, l) ->
            Row("sol", sig, from, to, "SOL", "", fromRaw(l, 9), "transfer", n, if (n == 0) fee else BigDecimal.ZERO, t, true)
        } else listOf(Row("sol", sig, tx.keys[0], tx.keys.getOrElse(1) { "" }, "SOL", "", BigDecimal.ZERO, "call", 0, fee, t, false))
        receipts[sig] = Receipt("sol", sig, tx.keys[0], tx.keys.getOrElse(1) { "" }, r.err == null, height, 0, r.fee, 0, ZERO, "")
        notifyTx("sol", sig, tx.keys)
        return sig
    }

    // ---- Bitcoin node (BitcoinNode.kt) ----

    /** Applies a transaction the Bitcoin node accepts to the balances, History and receipts; its txid. */
    private fun btcBroadcast(hex: String): String {
        val r = try { btc.broadcast(hex, now()) } catch (e: Exception) { throw Http(400, e.message ?: e.toString()) }
        r.balances.forEach { (a, v) -> balances[key("btc", a)] = v }
        rows += r.rows
        height++
        receipts[r.txid] = Receipt("btc", r.txid, r.from, r.rows.firstOrNull()?.to ?: r.from, true, height, 0, ZERO, 0, ZERO, "")
        notifyTx("btc", r.txid, r.balances.keys)
        return JSONObject().put("txid", r.txid).toString()
    }

    private fun b58(bytes: ByteArray): String {
        var n = BigInteger(1, bytes)
        val sb = StringBuilder()
        val base = BigInteger.valueOf(58)
        while (n.signum() > 0) {
            val (q, r) = n.divideAndRemainder(base)
            sb.append(B58[r.toInt()])
            n = q
        }
        repeat(bytes.takeWhile { it.toInt() == 0 }.size) { sb.append('1') }
        return sb.reverse().toString()
    }

    private fun unb58(s: String): ByteArray {
        var n = ZERO
        for (c in s) n = n * BigInteger.valueOf(58) + BigInteger.valueOf(B58.indexOf(c).also { require(it >= 0) { "not base58" } }.toLong())
        val raw = n.toByteArray()
        val body = raw.copyOfRange(raw.indexOfFirst { it.toInt() != 0 }.let { if (it < 0) raw.size else it }, raw.size)
        return ByteArray(s.takeWhile { it == '1' }.length) + body
    }

    companion object {
        /** The stand-in DEX router: spender and target of every swap it builds. */
        const val ROUTER = "0x0000000000000000000000000000000000005a9e"
        const val PROVIDER = "uniswap"
        val DELETION_STEPS = listOf("support", "push", "events")
        const val SWAP_SELECTOR = "04e45aaf"
        const val NATIVE_EVM = "0xeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee"
        const val SYSTEM = "11111111111111111111111111111111"
        const val COMPUTE_BUDGET = "ComputeBudget111111111111111111111111111111"
        const val TOKEN_PROGRAM = "TokenkegQfeZyiNwAJbNbGKPFXCWuBvf9Ss623VQ5DA"
        private const val B58 = "123456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz"
        private val TERMINAL = setOf("completed", "failed")
        /** The app's EVM chain keys and their chain ids (app/swap/ChainNames). */
        val EVM_IDS = mapOf("eth" to 1L, "op" to 10L, "bsc" to 56L, "base" to 8453L, "arb" to 42161L, "hood" to 4663L)

        /**
         * Starts a server on 127.0.0.1 ([port] 0 picks a free one) and points the app at it: the
         * system properties `app.backend.url` and `app.rpc.url` are set to its address.
         */
        @JvmStatic
        @JvmOverloads
        fun start(port: Int = 0): LocalBackend {
            val b = LocalBackend()
            b.executor = Executors.newCachedThreadPool { r -> Thread(r, "local-backend").apply { isDaemon = true } }
            b.server = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0).apply {
                createContext("/") { b.handle(it) }
                setExecutor(b.executor)
                start()
            }
            System.setProperty("app.backend.url", b.url)
            System.setProperty("app.rpc.url", b.url + "/rpc")
            return b
        }
    }
}
