package uniffi.yttrium

// Fields and their order as FfiConverterTypePreparedGasAbstractionAuthorization uses them.
data class PreparedGasAbstractionAuthorization(
    var `auth`: FfiAuthorization,
    var `hash`: kotlin.String,
)
