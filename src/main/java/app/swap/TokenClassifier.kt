/*
 * Decides whether a swap asset is a stablecoin, a major token or something else, and turns that
 * tier into an integer weight. classify first drops any chain that is neither an EVM alias key nor
 * in NON_EVM_CHAINS. It then treats a blank address or a chain-specific native sentinel as major.
 * Otherwise it normalizes the address and looks it up in per-chain sets. Those sets are built
 * lazily from the curated lists through groupByChain, which calls the same normalizeAddress, so
 * list entries and incoming addresses are compared in one form.
 */
package app.swap

/**
 * Classifies a token as stablecoin / major / other, cross-chain, by native-token
 * sentinel or curated contract address, and maps each class to a weight.
 */
object TokenClassifier {

    /** Weight per class: stables 100, majors 300, other 1000. */
    fun tierWeight(tokenClass: TokenClass): Int = when (tokenClass) { TokenClass.STABLE -> 100; TokenClass.MAJOR -> 300; TokenClass.OTHER -> 1000 }

    /**
     * Builds a map from each chain to the set of normalized addresses listed for it, keeping
     * chains in first-seen order. Nulls are removed only after grouping, so a chain whose every
     * address fails to normalize still appears, mapped to an empty set. Duplicate addresses within
     * one chain collapse into a single key.
     */
    fun groupByChain(list: List<KnownToken>): Map<String, Set<String>> {
        val out = linkedMapOf<String, MutableList<String?>>()
        // The chain string is used exactly as given, with no trim or lowercase. List entries must
        // already use the lowercase key that classify looks up.
        for (token in list) out.getOrPut(token.chain) { mutableListOf() }.add(normalizeAddress(token.chain, token.address))
        return out.mapValues { (_, v) -> v.filterNotNull().toSet() }
    }

    /**
     * Normalize an address into the comparison key used for its chain. Solana and
     * TRON addresses are only trimmed; unsupported chains and blank Solana/TRON
     * addresses give null.
     */
    fun normalizeAddress(chain: String, address: String): String? = when (chain) {
        in ChainNames.chainAliases.keys -> SwapVerify.toAddressOrNull(address)
        "ton" -> AddressUtils.normalizeAddress(address)
        "sol", "trx" -> address.trim().takeIf { it.isNotEmpty() }
        else -> null
    }

    /** Classify a token; on a supported chain a blank address or a known native sentinel ⇒ Major. */
    fun classify(asset: Asset): TokenClass {
        // Only the chain is trimmed and lowercased here, so "ETH " and "eth" select the same
        // branch and the same per-chain sets.
        val addr = asset.address
        val net = asset.chain.trim().lowercase()
        // This gate runs before the blank-address check, so an unknown chain is OTHER even when it
        // has no address.
        if (net !in ChainNames.chainAliases.keys && net !in NON_EVM_CHAINS) return TokenClass.OTHER
        // A blank address short-circuits to native before any parsing. Each sentinel check is
        // specific to its chain family, and sol and btc fall to false. An EVM address that fails
        // to parse gives null, which matches neither sentinel.
        val isNative = addr.trim().isEmpty() || when {
            net in ChainNames.chainAliases.keys -> SwapVerify.toAddressOrNull(addr.trim()).let { it == NATIVE_ADDRESS_EVM || it == ZERO_ADDRESS }
            // The TON native sentinel is a normalized form of sixty-four zero characters, so any
            // input that normalizes to that string counts as native.
            net == "ton" -> AddressUtils.normalizeAddress(addr.trim()) == "0".repeat(64)
            // The TRON sentinel is compared as a trimmed raw string, without normalization.
            net == "trx" -> addr.trim() == "T9yD14Nj9j7xAB4dbGeiX9h8unkKHxuWwb"
            else -> false
        }
        // Native detection wins over the curated lists, so a blank address never reaches the set
        // lookups.
        if (isNative) return TokenClass.MAJOR // native asset of the chain → Major tier
        // A chain that passes the gate but has no normalization rule, such as btc, lands here as
        // OTHER unless its address was blank.
        val normalized = normalizeAddress(net, addr) ?: return TokenClass.OTHER
        // The stable set is checked before the major set, so an address present in both lists
        // would be STABLE. Example: chain "arb" with the native-USDC address from the Arbitrum
        // section is found in stableByChain["arb"] and returns STABLE, which tierWeight maps to
        // 100.
        if (normalized in (stableByChain[net] ?: emptySet())) return TokenClass.STABLE
        if (normalized in (majorByChain[net] ?: emptySet())) return TokenClass.MAJOR
        return TokenClass.OTHER
    }

    /**
     * Uppercase ticker set. Set.contains is case-sensitive, so a lookup must uppercase the symbol
     * first.
     */
    val STABLE_SYMBOLS = setOf(
        "USDC", "USDT", "DAI", "USDE", "FDUSD", "TUSD", "BUSD", "PYUSD", "GHO", "LUSD",
        "FRAX", "USDS", "USDD", "USDF", "USD0", "XAUT",
    )
    /**
     * Uppercase ticker set for the major tier, with the same case rule as the stable set.
     */
    val MAJOR_SYMBOLS = setOf(
        "ETH", "WETH", "BTC", "WBTC", "SOL", "BNB", "TON", "TRX", "MATIC", "POL", "AVAX",
        "ARB", "OP", "LINK",
    )
    /**
     * Entries are (chain key, symbol, address). Addresses may be in mixed case because
     * groupByChain normalizes them before lookup. The same address can appear under two chains,
     * such as FDUSD on eth and bsc, since sets are kept per chain.
     */
    val STABLE_TOKENS = listOf(
        // Ethereum mainnet
        KnownToken("eth", "USDC", "0xA0b86991c6218b36c1d19D4a2e9Eb0cE3606eB48"),
        KnownToken("eth", "USDT", "0xdAC17F958D2ee523a2206206994597C13D831ec7"),
        KnownToken("eth", "DAI", "0x6B175474E89094C44Da98b954EedeAC495271d0F"),
        KnownToken("eth", "USDS", "0xdc035d45d973e3ec169d2276ddab16f1e407384f"),
        KnownToken("eth", "USDe", "0x4c9edd5852cd905f086c759e8383e09bff1e68b3"),
        KnownToken("eth", "FDUSD", "0xc5f0f7b66764f6ec8c8dff7ba683102295e16409"),
        KnownToken("eth", "PYUSD", "0x6c3ea9036406852006290770bedfcaba0e23a0e8"),
        KnownToken("eth", "TUSD", "0x0000000000085d4780b73119b644ae5ecd22b376"),
        KnownToken("eth", "BUSD", "0x4fabb145d64652a948d72533023f6e7a623c7c53"),
        KnownToken("eth", "GHO", "0x40d16fc0246ad3160ccc09b8d0d3a2cd28ae6c2f"),
        KnownToken("eth", "LUSD", "0x5f98805a4e8be255a32880fdec7f6728c6568ba0"),
        KnownToken("eth", "FRAX", "0x853d955acef822db058eb8505911ed77f175b99e"),
        KnownToken("eth", "USDD", "0x0c10bf8fcb7bf5412187a595ab97a3609160b5c6"),
        KnownToken("eth", "USD0", "0x73a15fed60bf67631dc6cd7bc5b6e8da8190acf5"),
        // Arbitrum
        KnownToken("arb", "USDC", "0xaf88d065e77c8cC2239327C5EDb3A432268e5831"),
        KnownToken("arb", "USDC.e", "0xff970a61a04b1ca14834a43f5de4533ebddb5cc8"),
        KnownToken("arb", "USDT", "0xFd086bC7CD5C481DCC9C85ebE478A1C0b69FCbb9"),
        KnownToken("arb", "DAI", "0xDA10009cBd5D07dd0CeCc66161FC93D7c9000da1"),
        // Optimism
        KnownToken("op", "USDC", "0x0b2C639c533813f4Aa9D7837CAf62653d097Ff85"),
        KnownToken("op", "USDC.e", "0x7f5c764cbc14f9669b88837ca1490cca17c31607"),
        KnownToken("op", "USDT", "0x94b008aA00579c1307B0EF2c499aD98a8ce58e58"),
        KnownToken("op", "DAI", "0xDA10009cBd5D07dd0CeCc66161FC93D7c9000da1"),
        // Base
        KnownToken("base", "USDC", "0x833589fCD6eDb6E08f4c7C32D4f71b54bdA02913"),
        KnownToken("base", "USDbC", "0xd9aaec86b65d86f6a7b5b1b0c42ffa531710b6ca"),
        KnownToken("base", "USDT", "0xfde4C96c8593536E31F229EA8f37b2ADa2699bb2"),
        KnownToken("base", "DAI", "0x50c5725949A6F0c72E6C4a641F24049A917DB0Cb"),
        // BNB Chain (BSC)
        KnownToken("bsc", "USDT", "0x55d398326f99059fF775485246999027B3197955"),
        KnownToken("bsc", "USDC", "0x8AC76a51cc950d9822D68b83fE1Ad97B32Cd580d"),
        KnownToken("bsc", "DAI", "0x1AF3F329e8BE154074D8769D1FFa4eE058B1DBc3"),
        KnownToken("bsc", "BUSD", "0xe9e7cea3dedca5984780bafc599bd69add087d56"),
        KnownToken("bsc", "FDUSD", "0xc5f0f7b66764f6ec8c8dff7ba683102295e16409"),
        KnownToken("bsc", "TUSD", "0x40af3827f39d0eacbf4a168f8d4ee67c121d11c9"),
        KnownToken("bsc", "USDD", "0xd17479997f34dd9156deef8f95a52d81d265be9c"),
        // Solana mints
        KnownToken("sol", "USDC", "EPjFWdd5AufqSSqeM2qN1xzybapC8G4wEGGkZwyTDt1v"),
        KnownToken("sol", "USDT", "Es9vMFrzaCERmJfrF4H2FYD4KCoNkY11McCe8BenwNYB"),
        KnownToken("sol", "PYUSD", "2b1kV6DkPAnxd5ixfnxCpjxmKwqjjaYmCZfHsFu24GXo"),
        KnownToken("sol", "USDS", "USDSwr9ApdHk5bvJKMjzff41FfuX8bSxdKcR81vTwcA"),
        // TON
        KnownToken("ton", "USDT", "EQCxE6mUtQJKFnGfaROTKOt1lZbDiiX1kCixRv7Nw2Id_sDs"),
        // TRON TRC20
        KnownToken("trx", "USDT", "TR7NHqjeKQxGTCi8q8ZY4pL8otSzgjLj6t"),
        KnownToken("trx", "USDC", "TEkxiTehnzSmSe2XqrBj4w32RUN966rdz8"),
    )
    /**
     * Per-chain grouping keeps op WETH and base WETH apart even though they share one address. An
     * entry whose chain has no normalization rule in normalizeAddress contributes no address to
     * its set.
     */
    val MAJOR_TOKENS = listOf(
        // Ethereum mainnet
        KnownToken("eth", "WETH", "0xC02aaA39b223FE8D0A0e5C4F27eAD9083C756Cc2"),
        KnownToken("eth", "WBTC", "0x2260FAC5E5542a773Aa44fBCfeDf7C193bc2C599"),
        KnownToken("eth", "cbBTC", "0xcbB7C0000aB88B473b1f5aFd9ef808440eed33Bf"),
        KnownToken("eth", "stETH", "0xae7ab96520de3a18e5e111b5eaab095312d7fe84"),
        KnownToken("eth", "wstETH", "0x7f39c581f595b53c5cb19bd0b3f8da6c935e2ca0"),
        KnownToken("eth", "rETH", "0xae78736cd615f374d3085123a210448e74fc6393"),
        KnownToken("eth", "cbETH", "0xbe9895146f7af43049ca1c1ae358b0541ea49704"),
        KnownToken("eth", "weETH", "0xcd5fe23c85820f7b72d0926fc9b05b43e359b7ee"),
        // Arbitrum
        KnownToken("arb", "WETH", "0x82aF49447D8a07e3bd95BD0d56f35241523fBab1"),
        KnownToken("arb", "WBTC", "0x2f2a2543B76A4166549F7aaB2e75Bef0aefC5B0f"),
        KnownToken("arb", "wstETH", "0x5979d7b546e38e414f7e9822514be443a4800529"),
        // Optimism
        KnownToken("op", "WETH", "0x4200000000000000000000000000000000000006"),
        KnownToken("op", "WBTC", "0x68f180fcCe6836688e9084f035309E29Bf0A2095"),
        KnownToken("op", "wstETH", "0x1f32b1c2345538c0c6f582fcb022739c4a194ebb"),
        // Base
        KnownToken("base", "WETH", "0x4200000000000000000000000000000000000006"),
        KnownToken("base", "cbBTC", "0xcbB7C0000aB88B473b1f5aFd9ef808440eed33Bf"),
        KnownToken("base", "wstETH", "0xc1cba3fcea344f92d9239c08c0568f6f2f0ee452"),
        KnownToken("base", "cbETH", "0x2ae3f1ec7f1f5012cfeab0185bfc7aa3cf0dec22"),
        // BNB Chain (BSC)
        KnownToken("bsc", "WBNB", "0xbb4CdB9CBd36B01bD1cBaEBF2De08d9173bc095c"),
        KnownToken("bsc", "BTCB", "0x7130d2A12B9BCbFAe4f2634d864A1Ee1Ce3Ead9c"),
        KnownToken("bsc", "ETH", "0x2170Ed0880ac9A755fd29B2688956BD959F933F8"),
        // Hood
        KnownToken("hood", "WETH", "0x0bd7d308f8e1639fab988df18a8011f41eacad73"),
        // Solana mints
        KnownToken("sol", "WSOL", "So11111111111111111111111111111111111111112"),
        KnownToken("sol", "mSOL", "mSoLzYCxHdYgdzU16g5QSh3i5K3z3KZK7ytfqcJm7So"),
        KnownToken("sol", "JitoSOL", "J1toso1uCk3RLmjorhTtrVwY9HJ7X8V9yYac6Y7kGCPn"),
        KnownToken("sol", "bSOL", "bSo13r4TkiE4KumL71LsHTPpL2euBYLFx6h9HP3piy1"),
        KnownToken("sol", "WBTC", "3NZ9JMVBmGAqocybic2c7LQCJScmgsAZ6vQqTDzcqmJh"),
        KnownToken("sol", "WETH", "7vfCXTUXx5WJV5JADk17DUJ4ksgau7utNKj4b963voxs"),
        KnownToken("sol", "cbBTC", "cbbtcf3aa214zXHbiAZQwf4122FBYbraNdFqgw4iMij"),
        // TRON TRC20
        KnownToken("trx", "WTRX", "TNUC9Qb1rRpS5CbWLmNMxXBjyFoydXjWFR"),
    )

    /**
     * These chains pass the gate in classify even though they are not EVM alias keys. Of them,
     * only sol, ton and trx have normalization rules.
     */
    val NON_EVM_CHAINS = setOf("sol", "ton", "trx", "btc")

    /**
     * Built once on first access; Kotlin's default lazy is synchronized, so concurrent first calls
     * do not build the map twice.
     */
    private val stableByChain by lazy { groupByChain(STABLE_TOKENS) }
    /**
     * Holds the same kind of per-chain set map for the major list, built on first access.
     */
    private val majorByChain by lazy { groupByChain(MAJOR_TOKENS) }
}

/**
 * EVM native-token sentinel, compared in classify against the parsed form of a trimmed EVM
 * address.
 */
private const val NATIVE_ADDRESS_EVM = "0xeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee"
/**
 * The all-zero EVM address is also accepted as native in classify.
 */
private const val ZERO_ADDRESS = "0x0000000000000000000000000000000000000000"
