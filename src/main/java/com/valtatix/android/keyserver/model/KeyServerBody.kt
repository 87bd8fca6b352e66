/*
 * Defines four request body shapes as a sealed hierarchy; each JSON-annotated subclass carries one
 * field, either a Cacao or an idAuth string.
 */
package com.valtatix.android.keyserver.model

import com.valtatix.android.internal.common.signing.cacao.Cacao
import com.squareup.moshi.JsonClass

/**
 * Sealed, so a when over a body must cover all four subclasses.
 */
internal sealed class KeyServerBody {
    @JsonClass(generateAdapter = true)
    data class RegisterIdentity(val cacao: Cacao): KeyServerBody()
    @JsonClass(generateAdapter = true)
    data class UnregisterIdentity(val idAuth: String): KeyServerBody()
    @JsonClass(generateAdapter = true)
    data class RegisterInvite(val idAuth: String): KeyServerBody()
    @JsonClass(generateAdapter = true)
    data class UnregisterInvite(val idAuth: String): KeyServerBody()
}
