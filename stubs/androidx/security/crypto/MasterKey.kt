// Stand-in for androidx.security.crypto.MasterKey (Google's Maven repository only). The host has
// no Android keystore, so the key is only a description of the requested scheme.
package androidx.security.crypto

import android.content.Context

class MasterKey private constructor(val keyAlias: String, val keyScheme: KeyScheme?) {

    enum class KeyScheme { AES256_GCM }

    class Builder(@Suppress("UNUSED_PARAMETER") context: Context, private val keyAlias: String = DEFAULT_MASTER_KEY_ALIAS) {
        private var keyScheme: KeyScheme? = null

        fun setKeyScheme(keyScheme: KeyScheme): Builder = apply { this.keyScheme = keyScheme }

        /**
         * No scheme set still builds; the library throws.
         */
        fun build(): MasterKey = MasterKey(keyAlias, keyScheme)
    }

    companion object {
        const val DEFAULT_MASTER_KEY_ALIAS = "_androidx_security_master_key_"
    }
}
