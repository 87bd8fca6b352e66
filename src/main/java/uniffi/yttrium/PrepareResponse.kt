package uniffi.yttrium

// Result of preparing a cross-chain transaction: a route (or none needed), or an error.
sealed class PrepareResponse {
    data class Success(val v1: PrepareResponseSuccess) : PrepareResponse() {
        companion object
    }

    data class Error(val v1: PrepareResponseError) : PrepareResponse() {
        companion object
    }

    companion object
}
