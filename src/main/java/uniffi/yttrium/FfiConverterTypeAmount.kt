/*
 * Encodes an Amount record as its five fields in a fixed sequence (symbol, amount, unit,
 * formatted, formattedAlt) using the string and unsigned-byte converters. Read rebuilds the record
 * positionally, so write's order, allocationSize's terms and Amount's constructor parameters must
 * stay in step.
 */
package uniffi.yttrium

import java.nio.ByteBuffer

object FfiConverterTypeAmount: FfiConverterRustBuffer<Amount> {
    override fun read(buf: ByteBuffer): Amount {
        // Arguments are positional: the third value read is the unit, so reordering any read
        // breaks decoding.
        return Amount(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterUByte.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
        )
    }

    override fun allocationSize(value: Amount) = (
            FfiConverterString.allocationSize(value.symbol)
                    + FfiConverterString.allocationSize(value.amount)
                    + FfiConverterUByte.allocationSize(value.unit)
                    + FfiConverterString.allocationSize(value.formatted)
                    + FfiConverterString.allocationSize(value.formattedAlt)
            )

    override fun write(value: Amount, buf: ByteBuffer) {
        FfiConverterString.write(value.symbol, buf)
        FfiConverterString.write(value.amount, buf)
        FfiConverterUByte.write(value.unit, buf)
        FfiConverterString.write(value.formatted, buf)
        FfiConverterString.write(value.formattedAlt, buf)
    }
}
