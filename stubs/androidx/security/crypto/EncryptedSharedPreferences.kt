// Stand-in for androidx.security.crypto.EncryptedSharedPreferences (Google's Maven repository
// only). The host has no Android keystore to hold the master key, so the stand-in hands out the
// app's private SharedPreferences file of the same name, unencrypted.
package androidx.security.crypto

import android.content.Context
import android.content.SharedPreferences

object EncryptedSharedPreferences {

    enum class PrefKeyEncryptionScheme { AES256_SIV }

    enum class PrefValueEncryptionScheme { AES256_GCM }

    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun create(
        context: Context,
        fileName: String,
        masterKey: MasterKey,
        prefKeyEncryptionScheme: PrefKeyEncryptionScheme,
        prefValueEncryptionScheme: PrefValueEncryptionScheme,
    ): SharedPreferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE)
}
