// Stands in for the wallet-connection SDK's core models (com.valtatix.android.Core), which can't be
// had: a peer app's description and the core client's error.
package com.valtatix.android

object Core {
    sealed class Model {
        data class AppMetaData(
            val name: String,
            val description: String,
            val url: String,
            val icons: List<String>,
            val redirect: String?,
        ) : Model()

        data class Error(val throwable: Throwable) : Model()
    }
}
