/*
 * Each instance is a one-argument function bound to a State and a kind chosen at construction.
 * invoke reads the state's value at call time, so results follow the state's latest contents.
 */
package app.wallet

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

// Kind 0 scales a graphics layer by the state value; the other kinds build lazy-list item keys.
class ItemKeyFactory(
    private val itemsState: State<*>,
    private val kind: Int,
) : (Any?) -> Any {
    override fun invoke(value: Any?): Any =
        when (kind) {
            0 -> {
                val layer = value as GraphicsLayerScope
                // The state must hold a Number here, and both axes get the same factor.
                layer.scaleX = (itemsState.value as Number).toFloat()
                layer.scaleY = (itemsState.value as Number).toFloat()
                Unit
            }
            1 -> {
                val idx = value as Int
                // The key joins chain, symbol and hash, for example "p|eth|USDC|0xab".
                val r = (itemsState.value as List<*>)[idx] as PendingTransaction
                "p|${r.chain}|${r.symbol}|${r.txHash}"
            }
            2 -> {
                val idx = value as Int
                val p = (itemsState.value as List<*>)[idx] as OrderInfo
                "i|${p.id}"
            }
            else -> {
                // The index must be within the list's bounds, or the lookup throws. The o, t and x
                // prefixes keep keys of different row types apart.
                val idx = value as Int
                // A transaction row without a leg falls back to its list position.
                when (val r = (itemsState.value as List<*>)[idx]) {
                    is OrderInfo -> "o|${r.id}"
                    is TxRow -> {
                        val l = r.leg.ifBlank { idx.toString() }
                        "t|${r.chain}|${r.hash}|${r.symbol}" +
                            "|${r.dir}|$l"
                    }
                    else -> "x$idx"
                }
            }
        }
}
