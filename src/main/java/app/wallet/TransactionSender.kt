/*
 * Runs one outgoing transfer as a suspend function on a coroutine scope. It checks the route,
 * picks a chain-specific send based on the asset's contract and chain, and reports the outcome
 * through runnables posted to mainHandlerRef. A BroadcastUnknownException is saved as pending with
 * its txid; any other failure marks the pending entry failed. A success saves the hash, registers
 * a hold in PendingTransactions, appends a history entry and posts a status update. EVM sends are
 * then polled for a receipt for up to five minutes, after which the pending entry is removed or
 * marked failed.
 */
package app.wallet

import android.content.Context
import android.os.Handler
import androidx.compose.runtime.MutableState
import app.dispatch.ErrorRunnable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import org.json.JSONObject
import java.math.BigDecimal
import java.math.BigInteger

internal class TransactionSender(
    private val walletContext: Addresses?,
    private val client: WalletHandle,
    private val tokenSpec: AssetVariant,
    private val fromAddress: String,
    private val toAddress: String,
    private val amount: BigDecimal?,
    private val fee: BigInteger?,
    private val gasLimit: BigInteger?,
    private val appContext: Context,
    private val requestId: String,
    private val historyStore: VaultStore,
    private val title: String,
    private val mainHandlerRef: Handler,
    private val errorListener: Session,
    private val statusState: MutableState<String>,
    private val sendingState: MutableState<Boolean>,
    private val doneState: MutableState<String>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        var result: String? = null
        var failure: Throwable? = null
        val spec = tokenSpec
        // Everything thrown, including by verifyRoute, is caught into failure, so reporting below
        // follows a single path.
        try {
            // This runs before any send, so if it throws, nothing is sent.
            verifyRoute(walletContext, client)
            // A non-empty contract means a token transfer, while an empty one sends the chain's
            // native coin.
            if (spec.contract.length > 0) {
                if (spec.chainId == "trx") {
                    result = WalletTransactions.sendTronTransfer(
                        client,
                        fromAddress,
                        toAddress,
                        spec.contract,
                        spec.decimals
                    )
                } else if (spec.chainId !in AssetUtils.evmChains) {
                    throw IllegalStateException("Token sends on ${spec.network} are not wired yet")
                } else {
                    // Negative decimals are rejected here because movePointRight with a negative
                    // count would move the point left instead.
                    if (spec.decimals < 0) {
                        throw IllegalArgumentException("decimals must not be negative")
                    }
                    // The amount is converted to base units: 1.5 with 6 decimals gives 1500000,
                    // and a null amount counts as zero. toBigIntegerExact throws if a fraction
                    // remains after the shift, as 0.0000001 with 6 decimals would.
                    result = WalletTransactions.sendErc20Transfer(
                        client,
                        spec.contract,
                        toAddress,
                        (amount ?: BigDecimal.ZERO).movePointRight(spec.decimals).toBigIntegerExact(),
                        spec.chainId,
                        fee,
                        gasLimit
                    )
                }
            } else {
                // Any chain id not listed falls to the Ethereum-style send with fee and gas limit.
                // Native Tron reuses the token send with an empty contract and 6 decimals.
                result = when (spec.chainId) {
                    "btc" -> WalletTransactions.sendBitcoinTx(client, fromAddress, toAddress)
                    "sol" -> WalletTransactions.sendSolanaTransfer(client, fromAddress, toAddress)
                    "ton" -> WalletTransactions.sendTonTransfer(client, fromAddress, toAddress)
                    "trx" -> WalletTransactions.sendTronTransfer(client, fromAddress, toAddress, "", 6)
                    else -> WalletTransactions.sendEthereumTransfer(
                        client,
                        fromAddress,
                        toAddress,
                        spec.chainId,
                        fee,
                        gasLimit
                    )
                }
            }
        } catch (exception: Throwable) {
            failure = exception
        }
        val ctx = appContext
        val id = requestId
        val handler = mainHandlerRef
        val fn = errorListener
        if (failure != null) {
            // An unknown broadcast still carries a txid, so it is saved as pending with the
            // exception's amount, and no failed mark is written.
            if (failure is BroadcastUnknownException) {
                savePendingTransaction(ctx, id, failure.txid, failure.amount)
                handler.post(ConfirmStatusRunnable(failure, fn, statusState, sendingState, doneState, 0))
                return
            }
            // Any other error marks the pending request failed before the error runnable is
            // posted.
            markPendingFailed(ctx, id)
            handler.post(ErrorRunnable(fn, failure, sendingState, 3))
            return
        }
        val hash = result as String
        savePendingTransaction(ctx, id, hash, 0L)
        // A wallet switch waits for this send while it runs: until its receipt settles (EVM).
        val hold = PendingTransactions.Item(PendingTransaction(spec.chainId, title, fromAddress, System.currentTimeMillis(), hash))
        PendingTransactions.items.add(hold)
        // The hold is marked finished when this coroutine's Job completes, whether by return,
        // failure or cancellation. If the context has no Job, it is never marked.
        coroutineScope.coroutineContext[Job]?.invokeOnCompletion { hold.isFinished = true }

        // For example, title X on network Y gives "X (Y)".
        val ticker = "$title (${spec.network})"
        // historyLock serialises the read, append and write, so two sends in this process cannot
        // drop each other's entry.
        synchronized(historyLock) {
            if (historyStore.isHistoryEnabled()) {
                val entry = listOf(ticker, fromAddress, hash, System.currentTimeMillis().toString()).joinToString("|")
                // Keep the most recent 20 entries.
                val history = (historyStore.getHistory() + listOf(entry)).takeLast(20).joinToString("\n")
                // commit writes synchronously, so the lock is held until the write finishes.
                historyStore.prefs.edit().putString("history", history).commit()
            }
        }
        handler.post(SendStatusRunnable(ctx, hash, fn, spec, statusState, sendingState, doneState))

        // Non-EVM sends end after the status post, and only EVM sends are polled.
        if (spec.chainId !in AssetUtils.evmChains) {
            return
        }
        // Poll the receipt of EVM sends until it settles or five minutes pass.
        val deadline = System.currentTimeMillis() + 300000L
        val net = "main"
        var attempt = 0
        while (System.currentTimeMillis() < deadline) {
            // The delay index is capped at 5, so the sixth and later polls all use pollDelays[5].
            val settled = TxWatcher.waitFor(hash, pollDelays[attempt.coerceIn(0, 5)])
            attempt++
            val status = try {
                // Any network or parse error becomes an empty status, which counts as unsettled
                // and keeps the loop polling.
                val baseUrl = apiBaseUrl()
                val chain = spec.chainId
                JSONObject(ApiClient.httpGet(20000, "$baseUrl/eth/receipt?hash=$hash&net=$net&chain=$chain"))
                    .optString("status")
            } catch (exception: Throwable) {
                ""
            }
            // Only the receipt statuses 0x1 and 0x0 end the poll: 0x1 removes the entry from the
            // pending list and 0x0 marks it failed.
            if (status == "0x1" || status == "0x0") {
                if (status == "0x1") {
                    // The load, filter and save run under pendingLock so that another change to
                    // the pending list cannot be lost in between.
                    synchronized(pendingLock) {
                        val remaining = loadPendingTransactions(ctx).filterTo(ArrayList()) { it.id != id }
                        savePendingTransactions(ctx, remaining)
                    }
                } else {
                    markPendingFailed(ctx, id)
                }
                handler.post(StatusRunnable(status, ctx, fn, doneState, 0))
                return
            }
            // If waitFor returned true but the receipt was not yet final, the loop stops without
            // posting a status.
            if (settled) {
                return
            }
        }
    }
}
