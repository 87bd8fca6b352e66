package app.core2

/**
 * Coroutine body that moves the owner's progress animation to 1.
 */
class AnimateOnceCoroutine(
    val owner: FocusView
) {
    /**
     * Suspends until the progress animation toward 1 finishes or is cancelled.
     */
    suspend fun run() {
        owner.progress.f(1f)
    }
}
