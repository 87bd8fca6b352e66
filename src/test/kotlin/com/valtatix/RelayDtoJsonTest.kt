/*
 * Builds the Moshi adapter for RelayDTO.Unsubscribe.Request and checks three things. It writes the
 * expected JSON-RPC object, it reads that JSON back to an equal request, and it fills absent
 * defaulted keys from the class.
 */
package com.valtatix

import com.squareup.moshi.Moshi
import com.valtatix.foundation.common.adapters.SubscriptionIdAdapter
import com.valtatix.foundation.common.adapters.TopicAdapter
import com.valtatix.foundation.common.model.SubscriptionId
import com.valtatix.foundation.common.model.Topic
import com.valtatix.foundation.network.model.RelayDTO
import com.valtatix.foundation.network.model.RelayDTO_Unsubscribe_RequestJsonAdapter
import org.junit.Assert.assertEquals
import org.junit.Test

class RelayDtoJsonTest {
    /**
     * Without these adapters Topic and SubscriptionId would not be written as the bare strings the
     * expected JSON holds.
     */
    private val moshi = Moshi.Builder().add(TopicAdapter).add(SubscriptionIdAdapter).build()
    private val adapter = RelayDTO_Unsubscribe_RequestJsonAdapter(moshi)

    @Test
    fun unsubscribeRequestRoundTripsThroughJson() {
        val request = RelayDTO.Unsubscribe.Request(
            id = 42L,
            params = RelayDTO.Unsubscribe.Request.Params(Topic("t0pic"), SubscriptionId("sub-1")),
        )
        val json = adapter.toJson(request)
        // The jsonrpc and method values are not set on the request, so they come from the class
        // defaults.
        assertEquals(
            """{"id":42,"jsonrpc":"2.0","method":"irn_unsubscribe","params":{"topic":"t0pic","id":"sub-1"}}""",
            json,
        )
        assertEquals(request, adapter.fromJson(json))
        // Absent defaulted keys take the class defaults.
        val parsed = adapter.fromJson("""{"params":{"id":"sub-1","topic":"t0pic"}}""")!!
        // The parsed id is whatever default the class gives, so only the remaining fields are
        // compared through copy.
        assertEquals(request.copy(id = parsed.id), parsed)
    }
}
