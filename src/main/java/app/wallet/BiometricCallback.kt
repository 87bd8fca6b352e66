package app.wallet

import androidx.biometric.BiometricPrompt

/**
 * Routes both prompt outcomes to WalletOldState.handleAvailability, as DECLINED on error or
 * UNLOCKED on success. Unrecognised attempts keep the prompt open and are not handled here.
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
        WalletOldState.handleAvailability(
            biometricFailureAction = UnlockResult.DECLINED,
            allowDeviceCredential = allowDeviceCredential,
            onCancel = onCancel,
            onFailure = onFailure,
            onSuccess = onSuccess,
            allowOnFailure = detail,
        )
    }

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        WalletOldState.handleAvailability(
            biometricFailureAction = UnlockResult.UNLOCKED,
            allowDeviceCredential = allowDeviceCredential,
            onCancel = onCancel,
            onFailure = onFailure,
            onSuccess = onSuccess,
            allowOnFailure = null,
        )
    }
}
