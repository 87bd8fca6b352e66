package uniffi.yttrium

sealed class PrepareDetailedResponseSuccess {
    data class Available(val v1: UiFields) : PrepareDetailedResponseSuccess() {
        companion object
    }

    data class NotRequired(val v1: PrepareResponseNotRequired) : PrepareDetailedResponseSuccess() {
        companion object
    }

    companion object
}
