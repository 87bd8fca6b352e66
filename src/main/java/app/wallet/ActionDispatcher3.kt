/*
 * Acts as a two-argument function whose behaviour is fixed at construction by kind. Kinds 0, 3, 4,
 * 5 and 6 turn an asset, variant or token into a balance, price, input text or selection on the
 * target Session. Kinds 1, 2 and 7 to 10, and any other value, treat the arguments as a Composer
 * and an Int and emit a screen for the target. Each branch casts its arguments, so a caller that
 * passes the wrong types for its kind gets a ClassCastException.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.wallet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class ActionDispatcher3 : (Any?, Any?) -> Any? {
    val kind: Int
    val target: Session

    constructor(target: Session, idx: Int) {
        this.target = target
        this.kind = idx
    }

    /**
     * Same as the two-argument constructor; the middle argument is not stored.
     */
    constructor(target: Session, ignored: Int, idx: Int) {
        this.target = target
        this.kind = idx
    }

    /**
     * Kind 6 does not use p1. In the composable branches p2 is cast to Int but not used, and the
     * changed flags are rebuilt from the constant 1 instead.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val s = p2
        when (kind) {
            0 -> {
                val asset = p1 as WalletAsset
                s as AssetVariant
                return AssetUtils.balanceOf(target, asset, s)
            }

            1 -> {
                p1 as Composer
                s as Int
                val flags = updateChangedFlags(1)
                return (@Composable { DeleteDataEntry(target) } as (Composer, Int) -> Unit)(p1, flags)
            }

            2 -> {
                p1 as Composer
                s as Int
                val flags = updateChangedFlags(1)
                return (@Composable { HistoryTopBar(target) } as (Composer, Int) -> Unit)(p1, flags)
            }

            3 -> {
                val asset = p1 as WalletAsset
                s as AssetVariant
                return AssetUtils.balanceOf(target, asset, s)
            }

            4 -> {
                val asset = p1 as WalletAsset
                s as AssetVariant
                // Builds the input text from the asset's symbol and the variant's chain id, so
                // symbol ETH on chain 1 gives "ETH@1".
                return target.setInput("${asset.symbol}@${s.chainId}")
            }

            5 -> {
                val asset = p1 as WalletAsset
                s as AssetVariant
                return target.selectAsset(asset, s)
            }

            6 -> {
                s as SwapToken
                return TokenCatalog.priceInUsd(s.symbol, target.balanceMap)
            }

            7 -> {
                p1 as Composer
                s as Int
                val flags = updateChangedFlags(1)
                return (@Composable { transactionDetailScreen(target, target.walletStore) } as (Composer, Int) -> Unit)(p1, flags)
            }

            8 -> {
                p1 as Composer
                s as Int
                val flags = updateChangedFlags(1)
                return (@Composable { SessionScreen(target, target.walletStore) } as (Composer, Int) -> Unit)(p1, flags)
            }

            9 -> {
                p1 as Composer
                s as Int
                val flags = updateChangedFlags(1)
                return (@Composable { WalletScreens.InviteContent(target) } as (Composer, Int) -> Unit)(p1, flags)
            }

            10 -> {
                p1 as Composer
                s as Int
                val flags = updateChangedFlags(1)
                return (@Composable { WalletScreens.SupportContent(target) } as (Composer, Int) -> Unit)(p1, flags)
            }

            else -> {
                // Reached for every kind outside 0 to 10, including negative values, so an
                // unexpected kind renders the WalletConnect content rather than failing.
                p1 as Composer
                s as Int
                val flags = updateChangedFlags(1)
                return (@Composable { WalletConnectContent(target) } as (Composer, Int) -> Unit)(p1, flags)
            }
        }
    }
}
