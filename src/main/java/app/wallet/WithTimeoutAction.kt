/*
 * Runs ClearCredentialStateSuspend for owner, failing with TimeoutCancellationException after
 * 8,000 ms.
 */
package app.wallet

import kotlinx.coroutines.withTimeout

private suspend fun WithTimeoutAction(owner: DataWiper) {
    withTimeout(8_000) { app.wallet.ClearCredentialStateSuspend(owner) }
}
