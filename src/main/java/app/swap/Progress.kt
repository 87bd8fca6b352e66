package app.swap

data class Progress(
    val server: ServerDeletionState = ServerDeletionState.NOT_STARTED,
    val view: JobView? = null,
    val local: PhoneErasureState = PhoneErasureState.WAITING,
    val localSteps: List<LocalStep> = emptyList(),
    val code: String = "",
    val retryAfterSeconds: Int = 0,
) {
    /** True while either half of the deletion is still working. */
    fun isBusy(): Boolean = server == ServerDeletionState.WORKING || local == PhoneErasureState.WORKING
    /**
     * Complete needs both halves done; SKIPPED on the server side settles it but never completes
     * it.
     */
    fun isComplete(): Boolean = server == ServerDeletionState.DONE && local == PhoneErasureState.DONE
    /** True once the server half is done or skipped. */
    fun isSettled(): Boolean =
        server == ServerDeletionState.DONE || server == ServerDeletionState.SKIPPED
}

typealias DeletionProgress = Progress
