package uniffi.yttrium

sealed class PrepareResponseSuccess {
    data class Available(val v1: PrepareResponseAvailable) : PrepareResponseSuccess() {
        companion object
    }

    data class NotRequired(val v1: PrepareResponseNotRequired) : PrepareResponseSuccess() {
        companion object
    }

    companion object
}
