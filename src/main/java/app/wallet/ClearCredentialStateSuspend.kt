package app.wallet

import android.os.CancellationSignal
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.exceptions.ClearCredentialException
import java.util.concurrent.Executor
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun ClearCredentialStateSuspend(host: DataWiper) {
    val appContext = host.context
    val clearRequest = ClearCredentialStateRequest()

    // This bridges the callback-based clear call into a suspend function. Cancelling the coroutine
    // cancels the signal passed to the provider.
    suspendCancellableCoroutine<Unit> { cont ->
        val signal = CancellationSignal()
        cont.invokeOnCancellation { signal.cancel() }

        val clearCallback = object : CredentialManagerCallback<Void?, ClearCredentialException> {
            override fun onResult(result: Void?) {
                cont.resume(Unit)
            }

            override fun onError(e: ClearCredentialException) {
                cont.resumeWithException(e)
            }
        }
        // Callbacks run on whatever thread the provider calls back on, so resume happens without a
        // thread hop.
        val callbackExecutor = Executor { it.run() }

        val providerLookup = AppHost(appContext, 6)
        val provider = AppHost.credential(providerLookup)

        // When no provider is found, the coroutine fails through the same onError path with a
        // configuration exception instead of hanging.
        if (provider == null) {
            clearCallback.onError(
                u1.b_2(
                    "clearCredentialStateAsync no provider dependencies found - please ensure the desired provider dependencies are added",
                    "androidx.credentials.TYPE_CLEAR_CREDENTIAL_PROVIDER_CONFIGURATION_EXCEPTION"
                )
            )
        } else {
            provider.onClearCredential(clearRequest, signal, callbackExecutor, clearCallback)
        }
    }
}
