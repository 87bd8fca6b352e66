package app.wallet

import java.math.BigDecimal
import java.math.BigInteger
import java.net.URLEncoder
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject
import wallet.core.jni.Base58
import org.web3j.utils.Numeric

/**
 * Reads a wallet's portfolio for ApiClient.fetchOne: native and token balances from the chains'
 * JSON-RPC nodes (the EVM chains through ApiClient.rpcUrl, Solana through the backend's
 * /solana/rpc, TON through its /ton/rpc, TRON through its /tron), Bitcoin's unspent outputs from the backend's /btc/utxo, and USD prices, 24h changes and price series from the backend's /prices.
 */
internal object PortfolioFetch {
    /** The EVM chains the app reads, with their chain ids and public JSON-RPC endpoints. */
    private val evmRpc = linkedMapOf(
        "eth" to (1L to "https://ethereum-rpc.publicnode.com"),
        "op" to (10L to "https://mainnet.optimism.io"),
        "bsc" to (56L to "https://bsc-dataseed.binance.org"),
        "base" to (8453L to "https://mainnet.base.org"),
        "arb" to (42161L to "https://arb1.arbitrum.io/rpc"),
        "hood" to (4663L to "https://rpc.mainnet.chain.robinhood.com"),
    )
    /**
     * The program id passed to getTokenAccountsByOwner to select the owner's token accounts.
     */
    private const val TOKEN_PROGRAM = "TokenkegQfeZyiNwAJbNbGKPFXCWuBvf9Ss623VQ5DA"

    /** A token to read on a chain: "SYMBOL@chain" is its balance key. */
    private class Token(val symbol: String, val chain: String, val contract: String, val decimals: Int, val known: Boolean)

    /** The tokens read for a wallet: the default assets' contracts, then the wallet's custom tokens. */
    private fun tokensToRead(custom: List<WalletAsset>): List<Token> {
        val out = ArrayList<Token>()
        for (asset in AssetUtils.defaultAssets() + custom) {
            for (v in asset.variants) {
                // Variants with no contract, or on a chain none of the readers below covers, are
                // skipped.
                if (v.contract.isBlank() || (v.chainId !in evmRpc && v.chainId != "sol" && v.chainId != "trx")) continue
                // A contract is read once per chain. Contracts compare case-insensitively, so the
                // first asset listing it names the key, and defaults come before custom tokens.
                if (out.any { it.chain == v.chainId && it.contract.equals(v.contract, ignoreCase = true) }) continue
                // Only default assets are marked known, and only known tokens enter the verified
                // set.
                out.add(Token(asset.symbol, v.chainId, v.contract, v.decimals, asset !in custom))
            }
        }
        return out
    }

    /**
     * Example: a raw 1500000 with 6 decimals gives 1.5.
     */
    private fun units(raw: BigInteger, decimals: Int): Double = BigDecimal(raw).movePointLeft(decimals).toDouble()

    /**
     * Empty text, non-hex text or more than 64 hex digits (over 256 bits) gives null, which
     * callers treat as no balance.
     */
    private fun hexValue(text: String?): BigInteger? =
        text?.removePrefix("0x")?.takeIf { it.isNotEmpty() && it.length <= 64 }?.let { runCatching { BigInteger(it, 16) }.getOrNull() }

    private fun rpcCall(id: Int, method: String, params: JSONArray): JSONObject =
        JSONObject().put("jsonrpc", "2.0").put("id", id).put("method", method).put("params", params)

    /**
     * Loads the portfolio of [addresses]: a snapshot in the form openSession caches, and the
     * price series by symbol. A chain that does not answer is listed in the snapshot's
     * unavailable set and leaves its balances out.
     */
    fun load(addresses: Addresses, custom: List<WalletAsset>): Pair<PortfolioSnapshot, Map<String, List<Double>>> {
        val holdings = LinkedHashMap<String, Double>()
        val evm = LinkedHashMap<String, String>()
        val tokens = LinkedHashMap<String, List<Triple<String, Double, String>>>()
        val contracts = LinkedHashMap<String, String?>()
        val decimals = LinkedHashMap<String, Int>()
        val verified = LinkedHashSet<String>()
        val unavailable = LinkedHashSet<String>()
        val toRead = tokensToRead(custom)
        for (t in toRead) {
            val key = t.symbol + "@" + t.chain
            contracts[key] = t.contract
            decimals[key] = t.decimals
            if (t.known) verified.add(key)
        }

        // EVM chains: one batch per chain with the native balance and each token's balanceOf.
        for ((chain, rpc) in evmRpc) {
            val owner = AssetUtils.addressFor(addresses, chain)
            if (owner.isBlank()) continue
            val chainTokens = toRead.filter { it.chain == chain }
            // Id 0 is the native balance and token i uses id i + 1. Replies are matched by id
            // because a JSON-RPC batch may answer in any order.
            val batch = JSONArray().put(rpcCall(0, "eth_getBalance", JSONArray().put(owner).put("latest")))
            chainTokens.forEachIndexed { i, t ->
                val data = "0x70a08231" + owner.removePrefix("0x").lowercase(Locale.ROOT).padStart(64, '0')
                batch.put(rpcCall(i + 1, "eth_call", JSONArray().put(JSONObject().put("to", t.contract).put("data", data)).put("latest")))
            }
            // A transport or parse failure marks the whole chain unavailable, and none of its
            // balances are recorded.
            val replies = runCatching { JSONArray(ApiClient.post(ApiClient.rpcUrl(rpc.first, rpc.second), batch.toString())) }.getOrNull()
            if (replies == null) {
                unavailable.add(chain)
                continue
            }
            val byId = (0 until replies.length()).mapNotNull { replies.optJSONObject(it) }.associateBy { it.optInt("id", -1) }
            // Without a readable native balance the chain counts as unavailable, and its token
            // replies are dropped too.
            val native = hexValue(byId[0]?.optString("result")) ?: run {
                unavailable.add(chain)
                continue
            }
            // Native balances here are read with 18 decimals: 10^18 base units give 1.0.
            val amount = units(native, 18)
            // Ethereum's ETH is a holding by symbol; the other chains' natives are kept per chain.
            if (chain == "eth") holdings["ETH"] = amount else evm[chain] = BigDecimal(native).movePointLeft(18).toPlainString()
            val list = ArrayList<Triple<String, Double, String>>()
            chainTokens.forEachIndexed { i, t ->
                // A reverted or missing call (no such contract on this node) counts as no balance.
                val raw = hexValue(byId[i + 1]?.optString("result")) ?: return@forEachIndexed
                list.add(Triple(t.symbol, units(raw, t.decimals), t.contract))
            }
            // Written even when empty, so an answering chain always has an entry.
            tokens[chain] = list
        }

        // Solana: the native balance and the SPL token accounts of the owner.
        val sol = addresses.solana
        if (sol.isNotBlank()) {
            runCatching {
                val balance = JSONObject(ApiClient.postSolanaRpc(rpcCall(1, "getBalance", JSONArray().put(sol)).toString()))
                val lamports = balance.getJSONObject("result").getLong("value")
                holdings["SOL"] = units(BigInteger.valueOf(lamports), 9)
                val accounts = JSONObject(ApiClient.postSolanaRpc(rpcCall(2, "getTokenAccountsByOwner", JSONArray().put(sol)
                    .put(JSONObject().put("programId", TOKEN_PROGRAM)).put(JSONObject().put("encoding", "jsonParsed"))).toString()))
                    .getJSONObject("result").getJSONArray("value")
                val list = ArrayList<Triple<String, Double, String>>()
                for (i in 0 until accounts.length()) {
                    val info = accounts.getJSONObject(i).getJSONObject("account").getJSONObject("data")
                        .getJSONObject("parsed").getJSONObject("info")
                    val mint = info.getString("mint")
                    val amount = info.getJSONObject("tokenAmount")
                    // Mints the app does not list are left out.
                    val t = toRead.firstOrNull { it.chain == "sol" && it.contract == mint }
                        ?: TokenCatalog.solanaTokens.firstOrNull { it.address == mint }?.let { Token(it.symbol, "sol", mint, it.decimals, false) }
                        ?: continue
                    val key = t.symbol + "@sol"
                    contracts[key] = mint
                    // The decimals reported by the account override the listed ones, both for the
                    // stored decimals and for the amount.
                    decimals[key] = amount.optInt("decimals", t.decimals)
                    // The amount string is read as a BigInteger, so it is not limited to a Long.
                    list.add(Triple(t.symbol, units(BigInteger(amount.getString("amount")), amount.optInt("decimals", t.decimals)), mint))
                }
                tokens["sol"] = list
            }.onFailure { unavailable.add("sol") }
        }

        // TON: the wallet contract's balance through the backend's TON API.
        val ton = addresses.ton
        if (ton.isNotBlank()) {
            runCatching { holdings["TON"] = units(TonTransfers.balance(ton), 9) }.onFailure { unavailable.add("ton") }
        }

        // Bitcoin: the sum of the address's unspent outputs, from the backend's /btc/utxo.
        val btc = addresses.bitcoin
        if (btc.isNotBlank()) {
            runCatching {
                val utxos = JSONArray(ApiClient.httpGet(20_000, ApiClient.baseUrl() + "/btc/utxo?address=" + URLEncoder.encode(btc, "UTF-8")))
                // Output values are summed as 8-decimal base units: 150000 + 50000 gives 0.002.
                holdings["BTC"] = units(BigInteger.valueOf((0 until utxos.length()).sumOf { utxos.getJSONObject(it).getLong("value") }), 8)
            }.onFailure { unavailable.add("btc") }
        }

        // TRON: the TRX balance and each listed TRC-20 token's balanceOf, through the backend's TRON node.
        val trx = addresses.tron
        if (trx.isNotBlank()) {
            runCatching {
                val account = WalletTransactions.tronApi("/wallet/getaccount", JSONObject().put("address", trx))
                // A missing balance field reads as 0.
                holdings["TRX"] = units(BigInteger.valueOf(account.optLong("balance")), 6)
                // The decoded address as hex, without its first byte (two hex digits), padded to a
                // 32-byte word, the same argument form as the EVM balanceOf call.
                val owner = Numeric.toHexStringNoPrefix(Base58.decode(trx)).substring(2).padStart(64, '0')
                tokens["trx"] = toRead.filter { it.chain == "trx" }.mapNotNull { t ->
                    val res = WalletTransactions.tronApi("/wallet/triggerconstantcontract", JSONObject().put("owner_address", trx)
                        .put("contract_address", t.contract).put("function_selector", "balanceOf(address)").put("parameter", owner))
                    // A contract the node does not know counts as no balance.
                    hexValue(res.optJSONArray("constant_result")?.optString(0))?.let { Triple(t.symbol, units(it, t.decimals), t.contract) }
                }
            }.onFailure { unavailable.add("trx") }
        }

        // Prices of every symbol the wallet shows, from the backend.
        val symbols = (AssetUtils.defaultAssets().map { it.symbol } + custom.map { it.symbol } +
            tokens.values.flatten().map { it.first }).map { it.uppercase(Locale.ROOT) }.distinct()
        val market = runCatching {
            JSONObject(ApiClient.httpGet(20_000, ApiClient.baseUrl() + "/prices?symbols=" +
                URLEncoder.encode(symbols.joinToString(","), "UTF-8")))
        }.getOrNull()
        val prices: Map<String, Double?> = market?.let { ApiClient.readMap(it, "prices") } ?: emptyMap()
        val change: Map<String, Double?> = market?.let { ApiClient.readMap(it, "change") } ?: emptyMap()
        // Without a market reply, prices and changes are empty and "prices" is listed as
        // unavailable. The balances are still returned.
        if (market == null) unavailable.add("prices")
        val series = market?.optJSONObject("markets")?.let { m ->
            @Suppress("UNCHECKED_CAST")
            (m.keys().asSequence().mapNotNull(PriceParser(m, 1)) as Sequence<Pair<String, List<Double>>>).toMap()
        } ?: emptyMap()

        // updatedAt is epoch seconds as a Double. stale is false because every value comes from
        // this read.
        val snapshot = PortfolioSnapshot(
            network = "main",
            holdings = holdings,
            evm = evm,
            tokens = tokens,
            tokenIcons = emptyMap(),
            tokenContracts = contracts,
            tokenDecimals = decimals,
            tokenVerified = verified,
            prices = prices,
            change = change,
            debank = null,
            stale = false,
            unavailable = unavailable,
            syncing = emptySet(),
            updatedAt = System.currentTimeMillis() / 1000.0,
            streamToken = "",
            streamWallet = addresses.ethereum,
            versions = emptyMap(),
        )
        return snapshot to series
    }

    /** Token balances keyed "SYMBOL@chain". */
    fun tokenBalances(snapshot: PortfolioSnapshot): Map<String, Double> =
        LinkedHashMap<String, Double>().also { out ->
            for ((chain, list) in snapshot.tokens) for ((symbol, amount, _) in list) out[symbol + "@" + chain] = amount
        }

    /** The snapshot in the cached form that openSession reads back (ApiClient.cacheKey). */
    fun cacheJson(snapshot: PortfolioSnapshot): JSONObject = JSONObject()
        .put("tokens", JSONObject(tokenBalances(snapshot)))
        .put("holdings", JSONObject(snapshot.holdings as Map<*, *>))
        .put("evm", JSONObject(snapshot.evm.mapValues { it.value.toDouble() }))
        .put("prices", JSONObject(snapshot.prices.filterValues { it != null }))
        .put("token_icons", JSONObject(snapshot.tokenIcons))
        .put("token_contracts", JSONObject(snapshot.tokenContracts.filterValues { it != null }))
        .put("token_decimals", JSONObject(snapshot.tokenDecimals))
        .put("token_verified", JSONArray(snapshot.tokenVerified))
        .put("updated_at", snapshot.updatedAt)
}
