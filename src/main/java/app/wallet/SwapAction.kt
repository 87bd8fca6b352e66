/*
 * Tap handler that starts one swap. It ignores taps while loading and unlocks the signing wallet.
 * It then reads the reviewed quote and its revision and records a signing entry. Finally it
 * launches SwapSubmitJob in the app-wide scope, handing over the shared Compose states the job
 * reports progress, hashes, failures and refusals through.
 */
package app.wallet

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.launch
import java.math.BigInteger
import kotlin.jvm.internal.Ref

internal class SwapAction(
    private val loading: MutableState<Boolean>,
    private val routes: SwapQuoteHandles,
    private val tokens: SwapTxHandles,
    private val session: Session,
    private val vault: VaultStore,
    private val context: Context,
    private val chainName: String,
    private val amount: String,
    private val useNativeToken: Boolean,
    private val useV2Route: Boolean,
    private val crossChain: Boolean,
    private val endpointUrl: String,
    private val secret: String,
    private val token: String,
    private val memo: String,
    private val amountIn: BigInteger,
    private val minAmountOut: BigInteger,
    private val apiKey: String
) : () -> Unit {

    override operator fun invoke() {
        // A tap while loading is true is ignored before any state is touched.
        if (loading.value) return

        val feeProvider = SwapOwnerProvider(endpointUrl, memo, apiKey, token)

        val tokenIn = routes.tokenIn
        val tokenOut = routes.tokenOut
        val chain = routes.routeContext
            val slippageBps = routes.slippageBps
        val v2Quote = routes.v2Quote

        val swapping = tokens.swapping
        val confirming = tokens.confirming
            val swapTxState = tokens.swapTxState
            val swapTxHash = tokens.swapTxHash
            val swapFailReason = tokens.swapFailReason
        val refusalNote = tokens.refusalNote

        val requote = routes.revision
        // Captured now so the requote callback can tell whether the quote moved after review. If
        // it was reviewed at 4 and is still 4 on refusal, it is set to 5. If it is already 5, it
        // is left alone.
        val reviewedQuoteVersion = requote.intValue

        // An unreadable wallet becomes null here, so it is reported through refusalNote rather
        // than thrown out of the tap handler.
        val signingWallet = try {
            vault.unlockWallet()
        } catch (_: WalletUnreadableException) {
            null
        }
        
        if (signingWallet == null) {
            refusalNote.value = "This wallet cannot be read. Nothing was swapped."
            return
        }

        // Without addresses the action stops quietly, before swapping is set, so no progress state
        // is left on.
        val addresses = session.addresses() ?: return
        swapping.value = true
        refusalNote.value = ""

        // Read once at tap time, so the job gets the quote the user reviewed even if v2Quote
        // changes afterwards.
        val reviewedV2Quote = v2Quote.value
        
        // Shared by reference with SwapSubmitJob, starting empty; counter is shared the same way,
        // starting null.
        val order = Ref.ObjectRef<String>()
        order.element = ""
        
        session.hint = "Swapping on $chainName…"

        // The signing record is written before the job launches, and its id travels with the job.
        val signingId = recordSigning(
            context,
            wallet = chain.value,
            route = "${tokenIn.value.symbol}→${tokenOut.value.symbol}",
            amountText = amount,
            to = ""
        )
        // A main-looper Handler gives the background job a way to post work back to the UI thread.
        val mainHandler = Handler(Looper.getMainLooper())
        val counter = Ref.ObjectRef<String?>()

        // The swap itself runs in the app-wide scope; the states above report its progress.
        AppScope.scope.launch {
            SwapSubmitJob(
                addresses,
                signingWallet,
                reviewedV2Quote,
                useNativeToken,
                useV2Route,
                feeProvider,
                crossChain,
                endpointUrl,
                context,
                signingId,
                amount,
                amountIn,
                minAmountOut,
                counter,
                order,
                secret,
                slippageBps,
                tokenOut,
                tokenIn,
                chain,
                mainHandler,
                token,
                session,
                swapTxHash,
                swapping,
                swapTxState,
                swapFailReason,
                // A refused build asks for a new quote, once, unless the quote changed meanwhile (SwapErrorTask's requote).
                { _: String -> if (routes.revision.intValue == reviewedQuoteVersion) routes.revision.intValue = reviewedQuoteVersion + 1 },
                reviewedQuoteVersion,
                confirming,
                refusalNote
            ).invoke(this)
        }
    }
}
