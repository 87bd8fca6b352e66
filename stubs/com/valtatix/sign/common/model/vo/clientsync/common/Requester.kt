// Stands in for the wallet-connection SDK's model class Requester, which can't be had: the fields
// RequesterJsonAdapter reads and writes.
package com.valtatix.sign.common.model.vo.clientsync.common

import com.squareup.moshi.JsonClass
import com.valtatix.android.internal.common.model.AppMetaData

@JsonClass(generateAdapter = true)
data class Requester(val publicKey: String, val metadata: AppMetaData)
