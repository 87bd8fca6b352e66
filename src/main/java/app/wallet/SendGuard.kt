package app.wallet

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.math.BigDecimal
import java.math.BigInteger

/**
 * Send job: what Send's "Review & Send" starts (written from renderSend's call): one send at a
 * time; it unlocks the wallet, signs and broadcasts through WalletTransactions off the main
 * thread, shows the hash and status, and follows the status until the chain confirms it.
 */
class SendGuard {
    @Volatile
    private var running = false

    fun start(
        session: Session,
        chainName: String,
        context: Context,
        token: AssetVariant,
        symbol: String,
        plainAmount: String,
        to: String,
        vault: VaultStore,
        sending: MutableState<Boolean>,
        parsed: BigDecimal?,
        chosenPrice: BigInteger?,
        maxFee: BigInteger?,
        txHash: MutableState<String>,
        txStatus: MutableState<String>,
    ) {
        if (running || parsed == null) return
        val wallet = try {
            vault.unlockWallet()
        } catch (e: WalletUnreadableException) {
            session.sendError.value = "This wallet cannot be read. Nothing was sent."
            return
        }
        running = true
        session.sendError.value = ""
        sending.value = true
        val main = Handler(Looper.getMainLooper())
        val gasLimit = BigInteger.valueOf(if (token.isNative) 21000L else 65000L)
        AppScope.scope.launch {
            val result = runCatching {
                // The fee cap is the tier's max fee, else twice the chosen price (the reserve
                // Send keeps back for a price jump).
                val cap = maxFee ?: chosenPrice?.multiply(BigInteger.TWO) ?: BigInteger.ZERO
                when {
                    token.chainId in AssetUtils.evmChains && token.isNative ->
                        WalletTransactions.sendEthereum(wallet, token.chainId, to, parsed.movePointRight(18).toBigIntegerExact(), cap, gasLimit)
                    token.chainId in AssetUtils.evmChains ->
                        WalletTransactions.sendErc20(wallet, token.chainId, token.contract, to, parsed.movePointRight(token.decimals).toBigIntegerExact(), cap, gasLimit)
                    token.chainId == "sol" && token.isNative ->
                        WalletTransactions.sendSolana(wallet, to, parsed.movePointRight(9).toBigIntegerExact().toLong())
                    else -> throw IllegalStateException("Sending $symbol on $chainName isn't supported yet")
                }
            }
            main.post {
                running = false
                sending.value = false
                result.onSuccess {
                    txHash.value = it
                    txStatus.value = "pending"
                }.onFailure {
                    session.sendError.value = "Send failed: " + (it.message ?: it.javaClass.simpleName)
                }
            }
            val hash = result.getOrNull() ?: return@launch
            // The status is followed until the chain settles it (five minutes at most).
            val evm = token.chainId in AssetUtils.evmChains
            val url = ApiClient.baseUrl() + (if (evm) "/eth/receipt" else "/tx/status") + "?hash=$hash&net=main&chain=${token.chainId}"
            repeat(100) {
                val status = runCatching { JSONObject(ApiClient.httpGet(20000, url)).optString("status") }.getOrDefault("")
                if (status.isNotEmpty()) {
                    val ok = status == "0x1" || status == "confirmed"
                    main.post {
                        if (!ok) session.sendError.value = "$symbol transfer failed on $chainName"
                        session.pullRefresh()
                    }
                    return@launch
                }
                delay(3000)
            }
        }
    }
}
