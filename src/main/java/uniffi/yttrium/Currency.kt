package uniffi.yttrium

import java.nio.ByteBuffer

// The local currency fees are shown in; written as its 1-based ordinal.
enum class Currency {
    USD,
    EUR,
    GBP,
    AUD,
    CAD,
    INR,
    JPY;

    companion object
}

public object FfiConverterTypeCurrency : FfiConverterRustBuffer<Currency> {
    override fun read(buf: ByteBuffer) = try {
        Currency.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: Currency) = 4UL

    override fun write(value: Currency, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
