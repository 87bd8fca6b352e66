/*
 * Declares the suspend operations of the native chain-abstraction client: a token balance, a fee
 * estimate, preparing a route, UI fields for a prepared route, its status, and waiting for
 * completion. Each method corresponds by name to a chainabstractionclient function in UniffiLib.
 */
package uniffi.uniffi_yttrium

import uniffi.yttrium.Call
import uniffi.yttrium.Currency
import uniffi.yttrium.PrepareResponse
import uniffi.yttrium.PrepareResponseAvailable
import uniffi.yttrium.StatusResponse
import uniffi.yttrium.StatusResponseCompleted
import uniffi.yttrium.UiFields

public interface ChainAbstractionClientInterface {
    suspend fun `erc20TokenBalance`(`chainId`: kotlin.String, `token`: kotlin.String, `owner`: kotlin.String): kotlin.String

    suspend fun `estimateFees`(`chainId`: kotlin.String): Eip1559Estimation

    suspend fun `getUiFields`(`routeResponse`: PrepareResponseAvailable, `currency`: Currency): UiFields

    suspend fun `prepare`(`chainId`: kotlin.String, `from`: kotlin.String, `call`: Call): PrepareResponse

    suspend fun `status`(`orchestrationId`: kotlin.String): StatusResponse

    suspend fun `waitForSuccessWithTimeout`(`orchestrationId`: kotlin.String, `checkIn`: kotlin.ULong, `timeout`: kotlin.ULong): StatusResponseCompleted
}
