/*
 * Builds an IOST transaction that sets scalar, repeated and nested fields, including one action,
 * one amount limit and one publisher signature. It serializes the transaction to protobuf bytes
 * and parses them back, then checks that the parsed message equals the original and spot-checks
 * one field of each kind.
 */
package wallet.core.jni.proto

import com.google.protobuf.ByteString
import org.junit.Assert.assertEquals
import org.junit.Test

class IostTransactionRoundTripTest {
    @Test
    fun transactionSurvivesSerialization() {
        val tx = IOST.Transaction.newBuilder()
            .setTime(1_550_000_000_000_000_000L)
            .setExpiration(1_550_000_090_000_000_000L)
            .setGasRatio(1.0)
            .setGasLimit(1_000_000.0)
            .setChainId(1024)
            .addActions(
                IOST.Action.newBuilder()
                    .setContract("token.iost")
                    .setActionName("transfer")
                    .setData("[\"iost\",\"alice\",\"bob\",\"10.5\",\"memo\"]"),
            )
            .addAmountLimit(IOST.AmountLimit.newBuilder().setToken("*").setValue("unlimited"))
            .setPublisher("alice")
            .addPublisherSigs(
                IOST.Signature.newBuilder()
                    .setAlgorithm(IOST.Algorithm.ED25519)
                    .setPublicKey(ByteString.copyFrom(ByteArray(32) { it.toByte() }))
                    .setSignature(ByteString.copyFrom(ByteArray(64) { (it * 3).toByte() })),
            )
            .build()

        val parsed = IOST.Transaction.parseFrom(tx.toByteArray())

        // Message equality compares every field, so any value that is lost or changed fails this
        // check; the lines below name specific fields.
        assertEquals(tx, parsed)
        assertEquals(1024, parsed.chainId)
        // A delta of zero requires the double to come back exactly.
        assertEquals(1_000_000.0, parsed.gasLimit, 0.0)
        assertEquals("transfer", parsed.getActions(0).actionName)
        assertEquals("unlimited", parsed.getAmountLimit(0).value)
        assertEquals("alice", parsed.publisher)
        assertEquals(IOST.Algorithm.ED25519, parsed.getPublisherSigs(0).algorithm)
        // The bytes field keeps all 64 bytes after the round trip.
        assertEquals(64, parsed.getPublisherSigs(0).signature.size())
    }
}
