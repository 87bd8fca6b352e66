/*
 * Maps a SafeOp to and from the FFI buffer as thirteen strings in a fixed order, from safe through
 * entryPoint. Numeric-looking fields such as nonce, the gas limits and the fees also travel as
 * strings, so no number parsing or range check happens here. The three methods must list the
 * fields identically, and because every field shares one converter, a misplaced line still decodes
 * without error but puts values into the wrong fields.
 */
package uniffi.yttrium

import java.nio.ByteBuffer

object FfiConverterTypeSafeOp: FfiConverterRustBuffer<SafeOp> {
    override fun read(buf: ByteBuffer): SafeOp {
        return SafeOp(
            safe = FfiConverterString.read(buf),
            nonce = FfiConverterString.read(buf),
            initCode = FfiConverterString.read(buf),
            callData = FfiConverterString.read(buf),
            verificationGasLimit = FfiConverterString.read(buf),
            callGasLimit = FfiConverterString.read(buf),
            preVerificationGas = FfiConverterString.read(buf),
            maxPriorityFeePerGas = FfiConverterString.read(buf),
            maxFeePerGas = FfiConverterString.read(buf),
            paymasterAndData = FfiConverterString.read(buf),
            validAfter = FfiConverterString.read(buf),
            validUntil = FfiConverterString.read(buf),
            entryPoint = FfiConverterString.read(buf),
        )
    }

    /**
     * Asks the string converter for each of the thirteen field sizes and adds them, so the result
     * is computed for each value rather than being a fixed size.
     */
    override fun allocationSize(value: SafeOp) = (
            FfiConverterString.allocationSize(value.safe)
            + FfiConverterString.allocationSize(value.nonce)
            + FfiConverterString.allocationSize(value.initCode)
            + FfiConverterString.allocationSize(value.callData)
            + FfiConverterString.allocationSize(value.verificationGasLimit)
            + FfiConverterString.allocationSize(value.callGasLimit)
            + FfiConverterString.allocationSize(value.preVerificationGas)
            + FfiConverterString.allocationSize(value.maxPriorityFeePerGas)
            + FfiConverterString.allocationSize(value.maxFeePerGas)
            + FfiConverterString.allocationSize(value.paymasterAndData)
            + FfiConverterString.allocationSize(value.validAfter)
            + FfiConverterString.allocationSize(value.validUntil)
            + FfiConverterString.allocationSize(value.entryPoint)
    )

    /**
     * Writes the fields in exactly the sequence read expects, so a field added to SafeOp must go
     * into all three methods at the same position.
     */
    override fun write(value: SafeOp, buf: ByteBuffer) {
        FfiConverterString.write(value.safe, buf)
        FfiConverterString.write(value.nonce, buf)
        FfiConverterString.write(value.initCode, buf)
        FfiConverterString.write(value.callData, buf)
        FfiConverterString.write(value.verificationGasLimit, buf)
        FfiConverterString.write(value.callGasLimit, buf)
        FfiConverterString.write(value.preVerificationGas, buf)
        FfiConverterString.write(value.maxPriorityFeePerGas, buf)
        FfiConverterString.write(value.maxFeePerGas, buf)
        FfiConverterString.write(value.paymasterAndData, buf)
        FfiConverterString.write(value.validAfter, buf)
        FfiConverterString.write(value.validUntil, buf)
        FfiConverterString.write(value.entryPoint, buf)
    }
}
