/*
 * Encodes PreparedSendFees as a gas fee string followed by two Amount values, the local total
 * first and then the sponsored local total, in the same order in all three methods.
 */
package uniffi.yttrium

import java.nio.ByteBuffer

object FfiConverterTypePreparedSendFees: FfiConverterRustBuffer<PreparedSendFees> {
    override fun read(buf: ByteBuffer): PreparedSendFees {
        return PreparedSendFees(
            gasFee = FfiConverterString.read(buf),
            localTotal = FfiConverterTypeAmount.read(buf),
            localTotalSponsored = FfiConverterTypeAmount.read(buf),
        )
    }

    override fun allocationSize(value: PreparedSendFees) = (
            FfiConverterString.allocationSize(value.gasFee)
            + FfiConverterTypeAmount.allocationSize(value.localTotal)
            + FfiConverterTypeAmount.allocationSize(value.localTotalSponsored)
    )

    /**
     * Both totals use the same converter, so swapping these two lines would not fail when reading
     * but would silently exchange the two totals.
     */
    override fun write(value: PreparedSendFees, buf: ByteBuffer) {
        FfiConverterString.write(value.gasFee, buf)
        FfiConverterTypeAmount.write(value.localTotal, buf)
        FfiConverterTypeAmount.write(value.localTotalSponsored, buf)
    }
}
