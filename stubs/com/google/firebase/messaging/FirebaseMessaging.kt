// Stands in for Firebase Cloud Messaging's client (com.google.firebase.messaging.FirebaseMessaging,
// not on Maven Central). No messaging service can be reached here, so this plain stand-in hands out
// one registration token per process, made on this machine, until deleteToken drops it.
// Members: the ones the app calls (getInstance, getToken, deleteToken).
package com.google.firebase.messaging

import java.security.SecureRandom

class FirebaseMessaging private constructor() {
    private var token: String? = null

    /** The registration token, made on first use; the task completes at once. */
    fun getToken(): TokenTask<String> = TokenTask.done(synchronized(this) { token ?: newToken().also { token = it } })

    /** Drops the token; the next getToken makes a new one. */
    fun deleteToken(): TokenTask<Unit> {
        synchronized(this) { token = null }
        return TokenTask.done(Unit)
    }

    private fun newToken(): String =
        ByteArray(24).also { SecureRandom().nextBytes(it) }.joinToString("") { "%02x".format(it) }

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance
    }
}
