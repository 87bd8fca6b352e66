package app.wallet

import androidx.biometric.BiometricPrompt

/**
 * Routes both prompt outcomes to handleAvailability, as DECLINED on error or
 * AVAILABLE on success. Unrecognised attempts keep the prompt open and are not handled here.
 */
internal class BiometricCallback(
    private val allowDeviceCredential: Boolean,
    private val onCancel: () -> Unit,
    private val onFailure: (String) -> Unit,
    private val onSuccess: () -> Unit,
) : BiometricPrompt.AuthenticationCallback() {
    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        // 10 and 13 are BiometricPrompt's user-cancel and negative-button codes. They pass no
        // detail; other errors forward their message.
        val detail = if (errorCode == 10 || errorCode == 13) {
            null
        } else {
            errString.toString()
        }
        handleAvailability(
            status = LockAvailability.DECLINED,
            allowWithoutLock = allowDeviceCredential,
            onDeclined = onCancel,
            onError = onFailure,
            onSuccess = onSuccess,
            fallbackError = detail,
        )
    }

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        handleAvailability(
            status = LockAvailability.AVAILABLE,
            allowWithoutLock = allowDeviceCredential,
            onDeclined = onCancel,
            onError = onFailure,
            onSuccess = onSuccess,
            fallbackError = null,
        )
    }
}
