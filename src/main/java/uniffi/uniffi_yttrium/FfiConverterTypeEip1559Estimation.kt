package uniffi.uniffi_yttrium

import java.nio.ByteBuffer

// Eip1559Estimation has no known field, so nothing is read or written.
public object FfiConverterTypeEip1559Estimation : FfiConverterRustBuffer<Eip1559Estimation> {
    override fun read(buf: ByteBuffer) = Eip1559Estimation()

    /**
     * Zero bytes, so the buffer is empty and lifting finds nothing left over.
     */
    override fun allocationSize(value: Eip1559Estimation) = 0UL

    override fun write(value: Eip1559Estimation, buf: ByteBuffer) {}
}
