/*
 * Serialises a SignedAuthorization as its FfiAuthorization followed by its signature string, in
 * the one order that read, allocationSize and write share.
 */
package uniffi.yttrium

import java.nio.ByteBuffer

public object FfiConverterTypeSignedAuthorization : FfiConverterRustBuffer<SignedAuthorization> {
    override fun read(buf: ByteBuffer): SignedAuthorization {
        return SignedAuthorization(
            FfiConverterTypeFfiAuthorization.read(buf),
            FfiConverterString.read(buf),
        )
    }

    override fun allocationSize(value: SignedAuthorization) = (
            FfiConverterTypeFfiAuthorization.allocationSize(value.`auth`)
            + FfiConverterString.allocationSize(value.`signature`)
    )

    /**
     * FfiAuthorization writes and sizes zero bytes, so the encoded form is just the signature
     * string, and its size equals the string's.
     */
    override fun write(value: SignedAuthorization, buf: ByteBuffer) {
        FfiConverterTypeFfiAuthorization.write(value.`auth`, buf)
        FfiConverterString.write(value.`signature`, buf)
    }
}
