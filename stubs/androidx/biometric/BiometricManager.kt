// Stand-in for androidx.biometric.BiometricManager (Google's Maven repository only). The host has
// no sensor or screen lock of its own: what canAuthenticate answers is set by a test or the
// launcher through [BiometricManager.availability] (by default nothing is enrolled), or by the
// system property `biometric` (see BiometricPrompt): while it is set, a fingerprint is enrolled.
package androidx.biometric

import android.content.Context

class BiometricManager private constructor() {

    /**
     * authenticators is ignored; androidx answers per requested authenticator type.
     */
    fun canAuthenticate(@Suppress("UNUSED_PARAMETER") authenticators: Int): Int =
        if (BiometricPrompt.deviceAnswer() != null) BIOMETRIC_SUCCESS else availability

    object Authenticators {
        const val BIOMETRIC_STRONG = 0x000F
        const val BIOMETRIC_WEAK = 0x00FF
        const val DEVICE_CREDENTIAL = 0x8000
    }

    companion object {
        const val BIOMETRIC_SUCCESS = 0
        const val BIOMETRIC_ERROR_HW_UNAVAILABLE = 1
        const val BIOMETRIC_ERROR_NONE_ENROLLED = 11
        const val BIOMETRIC_ERROR_NO_HARDWARE = 12

        /** What every canAuthenticate call answers. */
        @JvmStatic
        var availability: Int = BIOMETRIC_ERROR_NONE_ENROLLED

        @JvmStatic
        fun from(@Suppress("UNUSED_PARAMETER") context: Context): BiometricManager = BiometricManager()
    }
}
