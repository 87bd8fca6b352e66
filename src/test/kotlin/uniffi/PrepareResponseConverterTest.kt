/*
 * Writes a nested PrepareResponse into JNA-backed RustBuffer memory and reads it back with the
 * same converter. The buffer is sized by allocationSize and filled by write. Checks on the header
 * ints confirm the layout, and read must then consume every byte.
 */
package uniffi

import com.sun.jna.Memory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import uniffi.yttrium.FfiConverterTypePrepareResponse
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
        val value = PrepareResponse.Success(PrepareResponseSuccess.Available(PrepareResponseAvailable(
            "orch-1", Transaction(), listOf(Transaction(), Transaction(), Transaction()), Metadata(),
        )))

        val size = FfiConverterTypePrepareResponse.allocationSize(value).toLong()
        // Both capacity and len start at the full computed size, and len is cut back after the
        // write.
        val buf = RustBuffer.ByValue().apply { capacity = size; len = size; data = Memory(size) }
        val out = buf.asByteBuffer()!!
        FfiConverterTypePrepareResponse.write(value, out)
        // Trimming len to the write position leaves the read-side buffer holding only the bytes
        // actually written.
        buf.len = out.position().toLong()

        val input = buf.asByteBuffer()!!
        // The absolute getInt calls leave the position at 0, so read still starts from the first
        // byte: 4 + 4 bytes of tags, then 4 for the string length.
        assertEquals(1, input.getInt(0)) // big-endian tag of Success
        assertEquals(1, input.getInt(4)) // tag of Available
        assertEquals(6, input.getInt(8)) // UTF-8 length of the orchestration id
        val back = FfiConverterTypePrepareResponse.read(input) as PrepareResponse.Success
        val available = (back.v1 as PrepareResponseSuccess.Available).v1
        assertEquals("orch-1", available.orchestrationId)
        assertEquals(3, available.transactions.size)
        // Leftover bytes would mean write and read disagree on the layout.
        assertFalse(input.hasRemaining())
    }
}
