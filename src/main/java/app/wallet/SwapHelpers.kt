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

    // Settings job (issue 15): the support poll's retry schedule, DetailTextFormatter.retryDelaysMs.
    val retryDelaysMs = longArrayOf(5_000, 10_000, 20_000, 30_000)

    // Settings job (issue 15): the support thread's reader, line for line from DetailTextFormatter.
    @JvmStatic
    fun parseMessages(body: String): List<Pair<Boolean, String>> {
        val obj = runCatching { org.json.JSONObject(body) }.getOrNull() ?: return emptyList()
        val messages = obj.optJSONArray("messages") ?: return emptyList()
        val out = ArrayList<Pair<Boolean, String>>(messages.length())
        for (index in 0 until messages.length()) {
            val item = messages.optJSONObject(index) ?: continue
            out.add(item.optBoolean("from_user") to item.optString("text"))
        }
        return out
    }
}
