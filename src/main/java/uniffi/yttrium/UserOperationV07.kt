package uniffi.yttrium

import java.nio.ByteBuffer

/**
 * An ERC-4337 v0.7 user operation; absent factory/paymaster parts are null.
 */
data class UserOperationV07 (
    var `sender`: kotlin.String,
    var `nonce`: kotlin.String,
    var `factory`: kotlin.String?,
    var `factoryData`: kotlin.String?,
    var `callData`: kotlin.String,
    var `callGasLimit`: kotlin.String,
    var `verificationGasLimit`: kotlin.String,
    var `preVerificationGas`: kotlin.String,
    var `maxFeePerGas`: kotlin.String,
    var `maxPriorityFeePerGas`: kotlin.String,
    var `paymaster`: kotlin.String?,
    var `paymasterVerificationGasLimit`: kotlin.String?,
    var `paymasterPostOpGasLimit`: kotlin.String?,
    var `paymasterData`: kotlin.String?,
    var `signature`: kotlin.String
) {
    companion object
}

public object FfiConverterTypeUserOperationV07 : FfiConverterRustBuffer<UserOperationV07> {
    override fun read(buf: ByteBuffer): UserOperationV07 {
        return UserOperationV07(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterString.read(buf),
        )
    }

    override fun allocationSize(value: UserOperationV07) = (
            FfiConverterString.allocationSize(value.`sender`)
            + FfiConverterString.allocationSize(value.`nonce`)
            + FfiConverterOptionalString.allocationSize(value.`factory`)
            + FfiConverterOptionalString.allocationSize(value.`factoryData`)
            + FfiConverterString.allocationSize(value.`callData`)
            + FfiConverterString.allocationSize(value.`callGasLimit`)
            + FfiConverterString.allocationSize(value.`verificationGasLimit`)
            + FfiConverterString.allocationSize(value.`preVerificationGas`)
            + FfiConverterString.allocationSize(value.`maxFeePerGas`)
            + FfiConverterString.allocationSize(value.`maxPriorityFeePerGas`)
            + FfiConverterOptionalString.allocationSize(value.`paymaster`)
            + FfiConverterOptionalString.allocationSize(value.`paymasterVerificationGasLimit`)
            + FfiConverterOptionalString.allocationSize(value.`paymasterPostOpGasLimit`)
            + FfiConverterOptionalString.allocationSize(value.`paymasterData`)
            + FfiConverterString.allocationSize(value.`signature`)
    )

    override fun write(value: UserOperationV07, buf: ByteBuffer) {
        FfiConverterString.write(value.`sender`, buf)
        FfiConverterString.write(value.`nonce`, buf)
        FfiConverterOptionalString.write(value.`factory`, buf)
        FfiConverterOptionalString.write(value.`factoryData`, buf)
        FfiConverterString.write(value.`callData`, buf)
        FfiConverterString.write(value.`callGasLimit`, buf)
        FfiConverterString.write(value.`verificationGasLimit`, buf)
        FfiConverterString.write(value.`preVerificationGas`, buf)
        FfiConverterString.write(value.`maxFeePerGas`, buf)
        FfiConverterString.write(value.`maxPriorityFeePerGas`, buf)
        FfiConverterOptionalString.write(value.`paymaster`, buf)
        FfiConverterOptionalString.write(value.`paymasterVerificationGasLimit`, buf)
        FfiConverterOptionalString.write(value.`paymasterPostOpGasLimit`, buf)
        FfiConverterOptionalString.write(value.`paymasterData`, buf)
        FfiConverterString.write(value.`signature`, buf)
    }
}
