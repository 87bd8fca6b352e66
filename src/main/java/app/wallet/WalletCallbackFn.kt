/*
 * Acts as a two-argument function whose behaviour is fixed by kindCode. Some codes render a
 * composable with the Composer from the first argument. One code runs the first of two callbacks,
 * one rejects a session-authenticate request, and one sends a Solana JSON-RPC call. Any other code
 * goes to ApiClient.findLogError. Each argument is cast to the type its code expects, so a
 * mismatch throws ClassCastException.
 */
package app.wallet

import com.valtatix.walletkit.client.Wallet
import com.valtatix.walletkit.client.WalletKit

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import org.json.JSONArray
import org.json.JSONObject

internal class WalletCallbackFn(
    private val kindCode: Int,
) : (Any, Any) -> Any? {
    /**
     * The arity is ignored, and only kindCode is kept.
     */
    constructor(arity: Int, kindCode: Int) : this(kindCode)

    override fun invoke(p1: Any, p2: Any): Any? = when (kindCode) {
        0 -> (@Composable { PendingRequestSheets() } as (Composer, Int) -> Unit)(
            p1 as Composer,
            1
        )
        // Runs the first callback. The second is only type-checked and never called.
        1 -> run {
            val accept = p1 as () -> Unit
            p2 as () -> Unit
            accept()
        }
        2 -> (@Composable { ActionButton.ButtonRow() } as (Composer, Int) -> Unit)(
            p1 as Composer,
            1
        )
        3 -> (@Composable { DetailCardHelper.DetailCard() } as (Composer, Int) -> Unit)(
            p1 as Composer,
            1
        )
        4 -> (@Composable { DetailTextFormatter.DetailText() } as (Composer, Int) -> Unit)(
            p1 as Composer,
            1
        )
        5 -> (@Composable { DetailCardHelper.DetailSummary() } as (Composer, Int) -> Unit)(
            p1 as Composer,
            1
        )
        // Sets the status message, then rejects the request by its id with empty callbacks. Any
        // error from the rejection is swallowed.
        6 -> run {
            val authenticate = p1 as Wallet.Model.SessionAuthenticate
            p2 as Wallet.Model.VerifyContext
            WalletConnectManager.statusMessage = "Lumen does not sign in to sites. Use Connect instead."
            try {
                WalletKit.rejectSessionAuthenticate(
                    Wallet.Params.RejectSessionAuthenticate(authenticate.id, "Lumen does not support eth_authenticate"),
                    { },
                    { },
                )
            } catch (_: Throwable) {
            }
        }
        7 -> p1.asSolRpc(p2)
        else -> ApiClient.findLogError(p1 as JSONObject, p2 as String)
    }

    /**
     * Builds a JSON-RPC 2.0 request with id 1, the receiver as method and other as params. It
     * returns the response's result object, or null when posting or parsing fails or there is no
     * result.
     */
    private fun Any.asSolRpc(other: Any): Any? {
        this as String
        other as JSONArray
        return try {
            val payload = JSONObject()
                .put("jsonrpc", "2.0")
                .put("id", 1)
                .put("method", this)
                .put("params", other)
                .toString()
            JSONObject(ApiClient.postSolanaRpc(payload)).optJSONObject("result")
        } catch (_: Throwable) {
            null
        }
    }

}
