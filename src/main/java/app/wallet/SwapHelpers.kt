package app.wallet

/**
 * Interim (start-up job, issue 17): DetailTextFormatter's statics are also called SwapHelpers; while
 * DetailTextFormatter.kt is excluded this holds the one the built code reads. When that file
 * compiles, point SwapHelpers' callers at DetailTextFormatter and delete this file.
 */
object SwapHelpers {
    /**
     * Set while the user's data is being deleted: SwapApi.openConnection then refuses requests to
     * the backend's origin.
     */
    @Volatile
    var initialized: Boolean = false
}
