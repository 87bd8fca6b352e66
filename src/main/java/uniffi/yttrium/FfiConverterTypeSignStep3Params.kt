/*
 * Serialises a SignStep3Params as its signature string followed by its DoSendTransactionParams;
 * read, allocationSize and write must visit the fields in this same order, or lifting reads
 * misaligned bytes.
 */
package uniffi.yttrium

import java.nio.ByteBuffer

public object FfiConverterTypeSignStep3Params : FfiConverterRustBuffer<SignStep3Params> {
    override fun read(buf: ByteBuffer): SignStep3Params {
        return SignStep3Params(
            FfiConverterString.read(buf),
            FfiConverterTypeDoSendTransactionParams.read(buf),
        )
    }

    override fun allocationSize(value: SignStep3Params) = (
            FfiConverterString.allocationSize(value.`signature`)
            + FfiConverterTypeDoSendTransactionParams.allocationSize(value.`doSendTransactionParams`)
    )

    override fun write(value: SignStep3Params, buf: ByteBuffer) {
        FfiConverterString.write(value.`signature`, buf)
        // The params write zero bytes, so the encoded form holds only the signature string.
        FfiConverterTypeDoSendTransactionParams.write(value.`doSendTransactionParams`, buf)
    }
}
