/*
 * Suspends until the credential-clear request completes, turning the provider's callback-based
 * call into a coroutine. onResult resumes normally, and onError makes the coroutine throw the
 * ClearCredentialException. Cancelling the coroutine cancels the CancellationSignal handed to the
 * provider. When no provider is found, the configuration error goes through the same callback, so
 * the caller sees it as a thrown exception.
 */
package app.wallet

import android.os.CancellationSignal
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.exceptions.ClearCredentialException
import androidx.credentials.exceptions.ClearCredentialProviderConfigurationException
import java.util.concurrent.Executor
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun ClearCredentialStateSuspend(host: DataWiper) {
    val appContext = host.context
    val clearRequest = ClearCredentialStateRequest()

    suspendCancellableCoroutine<Unit> { cont ->
        val signal = CancellationSignal()
        // This links coroutine cancellation to the provider's signal, so a cancelled caller also
        // asks the provider to stop.
        cont.invokeOnCancellation { signal.cancel() }

        val clearCallback = object : CredentialManagerCallback<Void?, ClearCredentialException> {
            override fun onResult(result: Void?) {
                cont.resume(Unit)
            }

            override fun onError(e: ClearCredentialException) {
                cont.resumeWithException(e)
            }
        }
        // Runs each callback directly on whatever thread the provider uses, without handing it to
        // another thread.
        val callbackExecutor = Executor { it.run() }

        val providerLookup = AppHost(appContext, 6)
        val provider = AppHost.selectProvider(providerLookup)

        // A missing provider fails at once instead of leaving the coroutine suspended.
        if (provider == null) {
            clearCallback.onError(
                ClearCredentialProviderConfigurationException(
                    "clearCredentialStateAsync no provider dependencies found - please ensure the desired provider dependencies are added"
                )
            )
        } else {
            provider.onClearCredential(clearRequest, signal, callbackExecutor, clearCallback)
        }
    }
}
