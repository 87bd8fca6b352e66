/*
 * Encodes PrepareResponseAvailable as a plain record with no tag. Its fields are orchestrationId,
 * initialTransaction, the transactions list and metadata, written one after another by their own
 * converters. read must take the fields in the same order that write puts them, because each field
 * is found only by its position.
 */
package uniffi.yttrium

import java.nio.ByteBuffer

public object FfiConverterTypePrepareResponseAvailable: FfiConverterRustBuffer<PrepareResponseAvailable> {
    override fun read(buf: ByteBuffer): PrepareResponseAvailable {
        return PrepareResponseAvailable(
            FfiConverterString.read(buf),
            FfiConverterTypeTransaction.read(buf),
            FfiConverterSequenceTypeTransaction.read(buf),
            FfiConverterTypeMetadata.read(buf),
        )
    }

    override fun allocationSize(value: PrepareResponseAvailable): ULong {
        // The size is just the sum of the four field sizes, since no tag or header is added.
        return (
            FfiConverterString.allocationSize(value.`orchestrationId`) +
            FfiConverterTypeTransaction.allocationSize(value.`initialTransaction`) +
            FfiConverterSequenceTypeTransaction.allocationSize(value.`transactions`) +
            FfiConverterTypeMetadata.allocationSize(value.`metadata`)
        )
    }

    override fun write(value: PrepareResponseAvailable, buf: ByteBuffer) {
        FfiConverterString.write(value.`orchestrationId`, buf)
        FfiConverterTypeTransaction.write(value.`initialTransaction`, buf)
        FfiConverterSequenceTypeTransaction.write(value.`transactions`, buf)
        FfiConverterTypeMetadata.write(value.`metadata`, buf)
    }
}
