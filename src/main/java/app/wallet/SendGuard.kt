package app.wallet

import android.content.Context
import androidx.compose.runtime.MutableState
import java.math.BigDecimal
import java.math.BigInteger

/**
 * Send job: what Send's "Review & Send" starts (renderSend's `guard.start`), as the first
 * commit's ConnectAndLoadAction does: one send at a time through a SingleFlight (the sending flag
 * is its busy check, SetStateAction kind 13), and the send itself is SendTransaction, which
 * unlocks the wallet, and TransactionSender, which signs, broadcasts and follows the receipt.
 * ConnectAndLoadAction's confirmation prompt (DispatchLambda2 kind 4, authenticate "Confirm
 * send") is not taken: those files are not built yet.
 */
class SendGuard {
    private val flight = SingleFlight()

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
        if (parsed == null) return
        session.sendError.value = ""
        val send = SendTransaction(session, chainName, context, token, symbol, plainAmount, to, vault, sending, parsed, chosenPrice, maxFee, txHash, txStatus)
        flight.tryRun({ sending.value }, { run, _ -> run.invoke() }, send)
    }
}
