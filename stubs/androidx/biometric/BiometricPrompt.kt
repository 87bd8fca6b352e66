// Stand-in for androidx.biometric.BiometricPrompt (Google's Maven repository only): a device
// prompt. authenticate() leaves the prompt open in [BiometricPrompt.open]; a test or the launcher
// answers it with succeed() or fail(), and the callback runs on the given executor. With the system
// property `biometric` set (success, fail or cancel, e.g. the launcher's -Dbiometric=success), the
// device answers each prompt that way as soon as it is shown; any other value (e.g. ask) leaves
// it open for the test or launcher.
package androidx.biometric

import androidx.fragment.app.FragmentActivity
import java.util.concurrent.Executor

class BiometricPrompt(
    @Suppress("UNUSED_PARAMETER") activity: FragmentActivity,
    private val executor: Executor,
    private val callback: AuthenticationCallback,
) {

    abstract class AuthenticationCallback {
        open fun onAuthenticationError(errorCode: Int, errString: CharSequence) {}
        open fun onAuthenticationSucceeded(result: AuthenticationResult) {}
        open fun onAuthenticationFailed() {}
    }

    class AuthenticationResult(val authenticationType: Int = AUTHENTICATION_RESULT_TYPE_BIOMETRIC)

    class PromptInfo private constructor(val title: CharSequence, val allowedAuthenticators: Int) {
        class Builder {
            private var title: CharSequence = ""
            private var allowedAuthenticators = BiometricManager.Authenticators.BIOMETRIC_WEAK

            fun setTitle(title: CharSequence) = apply { this.title = title }
            fun setAllowedAuthenticators(authenticators: Int) = apply { allowedAuthenticators = authenticators }
            /**
             * Unlike androidx, an empty title or missing negative button text is not rejected
             * here.
             */
            fun build() = PromptInfo(title, allowedAuthenticators)
        }
    }

    /** The prompt on show, until it is answered. */
    var info: PromptInfo? = null
        private set

    fun authenticate(info: PromptInfo) {
        this.info = info
        open = this
        when (deviceAnswer()) {
            "success" -> succeed()
            "fail" -> fail(ERROR_LOCKOUT, "Too many attempts. Try again later.")
            "cancel" -> fail(ERROR_USER_CANCELED, "Cancelled")
        }
    }

    fun cancelAuthentication() {
        if (open === this) answer { callback.onAuthenticationError(ERROR_CANCELED, "Cancelled") }
    }

    /** The user confirmed. */
    fun succeed() = answer { callback.onAuthenticationSucceeded(AuthenticationResult()) }

    /** The prompt ended with [errorCode]. */
    fun fail(errorCode: Int = ERROR_USER_CANCELED, message: String = "Cancelled") =
        answer { callback.onAuthenticationError(errorCode, message) }

    private fun answer(block: () -> Unit) {
        if (open === this) open = null
        executor.execute(block)
    }

    companion object {
        const val ERROR_CANCELED = 5
        const val ERROR_LOCKOUT = 7
        const val ERROR_USER_CANCELED = 10
        const val ERROR_NEGATIVE_BUTTON = 13
        const val ERROR_NO_DEVICE_CREDENTIAL = 14
        const val AUTHENTICATION_RESULT_TYPE_BIOMETRIC = 2

        /** How the device answers every prompt (system property `biometric`), or null: a test answers. */
        @JvmStatic
        fun deviceAnswer(): String? = System.getProperty("biometric")?.takeIf { it.isNotBlank() }

        /** The prompt waiting for an answer, if any. */
        @JvmStatic
        var open: BiometricPrompt? = null
            private set
    }
}
