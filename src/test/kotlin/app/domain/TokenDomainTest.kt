/*
 * Checks TokenClassifier on three assets, then TokenCatalog's per-chain listing and unit scaling
 * after the catalog is replaced by one USDC entry with eth and base variants.
 */
package app.domain

import app.swap.Asset
import app.swap.TokenClass
import app.swap.TokenClassifier
import app.wallet.AssetVariant
import app.wallet.TokenCatalog
import app.wallet.WalletAsset
import java.math.BigInteger
import org.junit.Assert.assertEquals
import org.junit.Test

class TokenDomainTest {
    @Test
    fun classifiesCuratedTokensAndListsCatalogTokensOfAChain() {
        // The chain is given as "ETH ", with capitals and a trailing space, yet the asset still
        // classifies as STABLE.
        assertEquals(TokenClass.STABLE, TokenClassifier.classify(Asset("ETH ", "0xa0b86991c6218b36c1d19d4a2e9eb0ce3606eb48", "USDC")))
        assertEquals(TokenClass.MAJOR, TokenClassifier.classify(Asset("base", "", "ETH")))
        assertEquals(TokenClass.OTHER, TokenClassifier.classify(Asset("eth", "0x" + "12".repeat(20), "XYZ")))

        TokenCatalog.tokens = listOf(
            WalletAsset("USDC", "USD Coin", "usd-coin", "", listOf(AssetVariant("eth", "Ethereum", "0xA0b8", 6), AssetVariant("base", "Base", "0x8335", 6))),
        )
        val onBase = TokenCatalog.tokensForChain("base").single()
        assertEquals(listOf("USDC", "0x8335", "6", "8453"), listOf(onBase.symbol, onBase.address, "${onBase.decimals}", "${onBase.chainId}"))
        // 1_500_000 base units at 6 decimals is 1_500_000 / 10^6 = 1.5, compared with zero
        // tolerance.
        assertEquals(1.5, TokenCatalog.unitsToDouble(6, BigInteger.valueOf(1_500_000)), 0.0)
    }
}
