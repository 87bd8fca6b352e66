package uniffi.yttrium

// The variants FfiConverterTypePrepareResponseSuccess reads and writes (tags 1 and 2).
sealed class PrepareResponseSuccess {
    data class Available(val v1: PrepareResponseAvailable) : PrepareResponseSuccess()

    /**
     * Same shape as PrepareDetailedResponseSuccess.NotRequired, which reuses this record type.
     */
    data class NotRequired(val v1: PrepareResponseNotRequired) : PrepareResponseSuccess()
}
