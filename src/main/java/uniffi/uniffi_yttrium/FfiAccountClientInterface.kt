/*
 * Declares the account client: its chain id and address, preparing and sending transactions,
 * message signing in prepare, do and finalize steps, and waiting for a user operation receipt.
 * Only chainId and prepareSignMessage are not suspend; their UniffiLib functions take a call
 * status instead of returning a future handle.
 */
package uniffi.uniffi_yttrium

import uniffi.yttrium.Call
import uniffi.yttrium.DoSendTransactionParams
import uniffi.yttrium.OwnerSignature
import uniffi.yttrium.PreparedSendTransaction
import uniffi.yttrium.SignOutputEnum
import uniffi.yttrium.SignStep3Params

public interface FfiAccountClientInterface {
    fun `chainId`(): kotlin.ULong

    suspend fun `doSendTransactions`(`signatures`: List<OwnerSignature>, `doSendTransactionParams`: DoSendTransactionParams): kotlin.String

    suspend fun `doSignMessage`(`signatures`: List<OwnerSignature>): SignOutputEnum

    suspend fun `finalizeSignMessage`(`signatures`: List<OwnerSignature>, `signStep3Params`: SignStep3Params): kotlin.String

    suspend fun `getAddress`(): kotlin.String

    suspend fun `prepareSendTransactions`(`transactions`: List<Call>): PreparedSendTransaction

    fun `prepareSignMessage`(`messageHash`: kotlin.String): FfiPreparedSignature

    suspend fun `waitForUserOperationReceipt`(`userOperationHash`: kotlin.String): kotlin.String
}
