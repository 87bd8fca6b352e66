// Stand-in for androidx.credentials.CredentialProviderFrameworkImpl (Google's Maven repository only):
// the platform's sign-in service on Android 14 and later, as AppHost.selectProvider finds it. Like the
// sign-in service stand-in in CredentialManager.kt, it keeps no sign-in state for the app, so a clear
// completes at once.
package androidx.credentials

import android.content.Context
import android.os.CancellationSignal
import androidx.credentials.exceptions.ClearCredentialException
import java.util.concurrent.Executor

class CredentialProviderFrameworkImpl(@Suppress("UNUSED_PARAMETER") context: Context) : CredentialProvider {
    /**
     * Always true here; the library requires API 34.
     */
    override fun isAvailableOnDevice(): Boolean = true

    override fun onClearCredential(
        request: ClearCredentialStateRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<Void?, ClearCredentialException>,
    ) {
        if (cancellationSignal?.isCanceled == true) return
        executor.execute { callback.onResult(null) }
    }
}
