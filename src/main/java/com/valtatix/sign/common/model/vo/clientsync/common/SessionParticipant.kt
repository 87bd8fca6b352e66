/*
 * Holds a participant's public key and app metadata, both required, serialized under the keys
 * "publicKey" and "metadata".
 */
package com.valtatix.sign.common.model.vo.clientsync.common

import com.valtatix.android.internal.common.model.AppMetaData
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SessionParticipant(
    @Json(name ="publicKey") val publicKey: String,
    @Json(name ="metadata") val metadata: AppMetaData,
)
