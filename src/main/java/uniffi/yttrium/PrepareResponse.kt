package uniffi.yttrium

// The variants FfiConverterTypePrepareResponse reads and writes (tags 1 and 2).
sealed class PrepareResponse {
    data class Success(val v1: PrepareResponseSuccess) : PrepareResponse()

    /**
     * Its BridgingError declares no entries, so reading this variant always fails.
     */
    data class Error(val v1: PrepareResponseError) : PrepareResponse()
}
