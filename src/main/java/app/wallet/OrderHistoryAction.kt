/*
 * Acts as a two-argument callback whose work depends on mode. Mode 0 starts authentication for
 * "Delete my data" with the given success and failure callbacks. Any other mode stores the
 * account's latest orders as a JSON array in the "pulzz-history" preferences. Every path returns
 * Unit.
 */
package app.wallet

import android.content.Context
import org.json.JSONArray
import org.json.JSONObject
import java.util.Locale

class OrderHistoryAction(
    private val context: Context,
    private val mode: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(primary: Any?, secondary: Any?): Any? {
        when (mode) {
            // Here primary and secondary must be the success and failure callbacks; any other type
            // throws ClassCastException before authenticate runs.
            0 -> {
                val onSuccess = primary as Function0<Unit>
                val onFail = secondary as Function0<Unit>
                authenticate(
                    context,
                    onSuccess,
                    @Suppress("UNCHECKED_CAST") (WalletActions(context, 1) as (String) -> Unit),
                    "Delete my data",
                    true,
                    onFail,
                )
            }

            else -> {
                val account = primary as Addresses?
                val orders = secondary as List<OrderInfo>
                // With no account nothing is written, and the stored history stays as it was.
                if (account == null) return Unit
                // Any failure while building or saving the JSON is swallowed, so the caller never
                // sees it.
                runCatching {
                    val entries = JSONArray()
                    // Only the first 25 orders are kept. An empty list stores "[]", which replaces
                    // the earlier history.
                    orders.take(25).forEach { v ->
                        val obj = JSONObject()
                            .put("id", v.id)
                            .put("status", v.status)
                            .put("terminal", v.terminal)
                            .put("provider", v.provider)
                            .put("src_chain", v.srcChain)
                            .put("dst_chain", v.dstChain)
                            .put("sell_token", v.sellToken)
                            .put("buy_token", v.buyToken)
                            .put("sell_symbol", v.sellSymbol)
                            .put("buy_symbol", v.buySymbol)
                            .put("sell_amount", v.sellAmount)
                            .put("amount_units", v.amountUnits)
                            .put("actual_out", v.actualOut)
                            .put("amount_out", v.amountOut)
                            .put("recv_estimated", v.recvEstimated)
                            .put("source_tx_hash", v.srcTx)
                            .put("destination_tx_hash", v.dstTx)
                            .put("created_at", v.createdAt)
                            .put("updated_at", v.updatedAt)
                        // JSONObject.put rejects NaN, so a NaN USD value leaves its key out of the
                        // entry.
                        if (!v.costUsd.isNaN()) obj.put("cost_usd", v.costUsd)
                        if (!v.soldUsd.isNaN()) obj.put("sold_usd", v.soldUsd)
                        if (!v.recvUsd.isNaN()) obj.put("recv_usd", v.recvUsd)
                        entries.put(obj)
                    }
                    // Holding historyLock keeps this write from interleaving with any other block
                    // that synchronizes on it.
                    synchronized(historyLock) {
                        val prefs = context.getSharedPreferences("pulzz-history", Context.MODE_PRIVATE)
                        // Addresses that differ only in case share one key. For example, ethereum
                        // "0xAB12" gives "orders|0xab12|main".
                        val key = "orders|" + account.ethereum.lowercase(Locale.ROOT) + "|main"
                        prefs.edit().putString(key, entries.toString()).apply()
                    }
                }
                Unit
            }
        }

        return Unit
    }
}
