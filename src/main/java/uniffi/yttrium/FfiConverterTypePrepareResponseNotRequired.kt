/*
 * Encodes PrepareResponseNotRequired as two fields in a row with no tag: initialTransaction, then
 * the transactions list. It is the payload for both PrepareResponseSuccess.NotRequired and
 * PrepareDetailedResponseSuccess.NotRequired, so a change here alters both encodings.
 */
package uniffi.yttrium

import java.nio.ByteBuffer

public object FfiConverterTypePrepareResponseNotRequired: FfiConverterRustBuffer<PrepareResponseNotRequired> {
    override fun read(buf: ByteBuffer): PrepareResponseNotRequired {
        return PrepareResponseNotRequired(
            FfiConverterTypeTransaction.read(buf),
            FfiConverterSequenceTypeTransaction.read(buf),
        )
    }

    override fun allocationSize(value: PrepareResponseNotRequired): ULong {
        return (
            FfiConverterTypeTransaction.allocationSize(value.`initialTransaction`) +
            FfiConverterSequenceTypeTransaction.allocationSize(value.`transactions`)
        )
    }

    override fun write(value: PrepareResponseNotRequired, buf: ByteBuffer) {
        // This order must stay the same as the order used in read.
        FfiConverterTypeTransaction.write(value.`initialTransaction`, buf)
        FfiConverterSequenceTypeTransaction.write(value.`transactions`, buf)
    }
}
