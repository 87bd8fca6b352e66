package app.wallet

import android.content.Context
import androidx.compose.runtime.MutableState
import java.math.BigDecimal
import java.math.BigInteger

/**
 * What Send's "Review & Send" starts (renderSend's `guard.start`): the guard holds the
 * SingleFlight and hands the send to ConnectAndLoadAction: one send at a time
 * (the sending flag is its busy check, SetStateAction kind 13), confirmed on the device's prompt
 * (DispatchLambda2 kind 4, authenticate "Confirm send"), then SendTransaction, which unlocks the
 * wallet, and TransactionSender, which signs, broadcasts and follows the receipt.
 */
class SendGuard {
    /**
     * renderSend remembers the guard, so every tap on one Send screen goes through this same
     * SingleFlight.
     */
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
        // An unparsed amount starts nothing and leaves any earlier error shown.
        if (parsed == null) return
        // The old error is cleared before the new attempt starts, so it is not shown during the
        // new send.
        session.sendError.value = ""
        ConnectAndLoadAction(flight, session, chainName, context, token, symbol, plainAmount, to, vault, sending, parsed, chosenPrice, maxFee, txHash, txStatus).invoke()
    }
}
