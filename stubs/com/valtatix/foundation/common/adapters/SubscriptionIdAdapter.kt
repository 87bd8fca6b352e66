// Stands in for the wallet-connection SDK's SubscriptionIdAdapter, which can't be had: a SubscriptionId
// qualified with @SubscriptionIdAdapter.Qualifier is a plain JSON string. Register it with
// Moshi.Builder().add(SubscriptionIdAdapter).
package com.valtatix.foundation.common.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonQualifier
import com.squareup.moshi.ToJson
import com.valtatix.foundation.common.model.SubscriptionId

object SubscriptionIdAdapter {
    @Retention(AnnotationRetention.RUNTIME)
    @Target(AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FUNCTION)
    @JsonQualifier
    annotation class Qualifier

    @ToJson
    fun toJson(@Qualifier subscriptionId: SubscriptionId): String = subscriptionId.value

    @FromJson
    @Qualifier
    fun fromJson(value: String): SubscriptionId = SubscriptionId(value)
}
