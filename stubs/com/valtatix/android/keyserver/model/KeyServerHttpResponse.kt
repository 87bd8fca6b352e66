// Stands in for the wallet-connection SDK's model class KeyServerHttpResponse (the key server's
// replies), which can't be had: only the types and fields its Moshi adapters in src/main/java use.
package com.valtatix.android.keyserver.model

import com.squareup.moshi.JsonClass

sealed class KeyServerHttpResponse {
    @JsonClass(generateAdapter = true)
    data class RegisterIdentity(val status: String, val error: Error?, val value: String?) : KeyServerHttpResponse()

    @JsonClass(generateAdapter = true)
    data class UnregisterIdentity(val status: String, val error: Error?, val value: String?) : KeyServerHttpResponse()

    @JsonClass(generateAdapter = true)
    data class RegisterInvite(val status: String, val error: Error?, val value: String?) : KeyServerHttpResponse()

    @JsonClass(generateAdapter = true)
    data class UnregisterInvite(val status: String, val error: Error?, val value: String?) : KeyServerHttpResponse()

    @JsonClass(generateAdapter = true)
    data class ResolveInvite(
        val status: String,
        val error: Error?,
        val value: KeyServerResponse.ResolveInvite,
    ) : KeyServerHttpResponse()

    /** The error part of a reply; no adapter or caller in this tree reads its fields. */
    class Error
}
