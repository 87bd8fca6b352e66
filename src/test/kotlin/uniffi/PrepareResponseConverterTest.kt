package uniffi

import com.sun.jna.Memory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import uniffi.yttrium.FfiConverterTypePrepareResponse
import uniffi.yttrium.FundingMetadata
import uniffi.yttrium.Metadata
import uniffi.yttrium.PrepareResponse
import uniffi.yttrium.PrepareResponseAvailable
import uniffi.yttrium.PrepareResponseSuccess
import uniffi.yttrium.RustBuffer
import uniffi.yttrium.Transaction

// Round-trips a nested record through a RustBuffer backed by JNA memory; the native yttrium
// library is never loaded.
class PrepareResponseConverterTest {
    @Test
    fun prepareResponseRoundTripsThroughRustBuffer() {
        fun tx(nonce: String) = Transaction("0xfrom", "0xto", "0", "21000", "1", "0x", nonce, "2", "1", "eip155:10")
        val value = PrepareResponse.Success(PrepareResponseSuccess.Available(PrepareResponseAvailable(
            "orch-1", tx("0x1"), listOf(tx("0x2"), tx("0x3")),
            Metadata(listOf(FundingMetadata("eip155:8453", "0xusdc", "USDC", "1000000", "2500", 6u)), 3000UL),
        )))

        val size = FfiConverterTypePrepareResponse.allocationSize(value).toLong()
        val buf = RustBuffer.ByValue().apply { capacity = size; len = size; data = Memory(size) }
        val out = buf.asByteBuffer()!!
        FfiConverterTypePrepareResponse.write(value, out)
        buf.len = out.position().toLong()

        val input = buf.asByteBuffer()!!
        assertEquals(1, input.getInt(0)) // big-endian tag of Success
        assertEquals(value, FfiConverterTypePrepareResponse.read(input))
        assertFalse(input.hasRemaining())
    }
}
