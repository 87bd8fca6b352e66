package uniffi.yttrium

// The variants FfiConverterTypePrepareDetailedResponseSuccess reads and writes (tags 1 and 2).
sealed class PrepareDetailedResponseSuccess {
    /**
     * Its v1 is a UiFields record, which has no fields of its own.
     */
    data class Available(val v1: UiFields) : PrepareDetailedResponseSuccess()

    data class NotRequired(val v1: PrepareResponseNotRequired) : PrepareDetailedResponseSuccess()
}
