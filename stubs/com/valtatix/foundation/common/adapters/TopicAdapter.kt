// Stands in for the wallet-connection SDK's TopicAdapter, which can't be had: a Topic qualified with
// @TopicAdapter.Qualifier is a plain JSON string. Register it with Moshi.Builder().add(TopicAdapter).
package com.valtatix.foundation.common.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonQualifier
import com.squareup.moshi.ToJson
import com.valtatix.foundation.common.model.Topic

object TopicAdapter {
    @Retention(AnnotationRetention.RUNTIME)
    @Target(AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FUNCTION)
    @JsonQualifier
    annotation class Qualifier

    @ToJson
    fun toJson(@Qualifier topic: Topic): String = topic.value

    @FromJson
    @Qualifier
    fun fromJson(value: String): Topic = Topic(value)
}
