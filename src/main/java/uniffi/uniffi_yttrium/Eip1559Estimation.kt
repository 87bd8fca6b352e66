package uniffi.uniffi_yttrium

// Returned by ChainAbstractionClient.estimateFees. Nothing names a field of it, so it
// has none.
class Eip1559Estimation
