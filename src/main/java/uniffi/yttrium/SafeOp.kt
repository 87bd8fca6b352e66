package uniffi.yttrium

// The thirteen string fields, in the order FfiConverterTypeSafeOp reads and writes them.
data class SafeOp(
    var `safe`: kotlin.String,
    var `nonce`: kotlin.String,
    var `initCode`: kotlin.String,
    var `callData`: kotlin.String,
    var `verificationGasLimit`: kotlin.String,
    var `callGasLimit`: kotlin.String,
    var `preVerificationGas`: kotlin.String,
    var `maxPriorityFeePerGas`: kotlin.String,
    var `maxFeePerGas`: kotlin.String,
    var `paymasterAndData`: kotlin.String,
    var `validAfter`: kotlin.String,
    var `validUntil`: kotlin.String,
    var `entryPoint`: kotlin.String,
)
