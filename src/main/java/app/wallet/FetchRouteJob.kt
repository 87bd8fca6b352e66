package app.wallet

import kotlin.jvm.internal.Ref

class FetchRouteJob(
    private val fromKey: String,
    private val toKey: String,
    private val headers: Map<String, String>,
    private val errorHolder: Ref.ObjectRef<Throwable?>,
) {
    /**
     * Returns null on any failure, using the cursor stored under fromKey in headers.
     */
    suspend fun run() =
        runCatching { QuoteRepository.fetchPage(fromKey = fromKey, toKey = toKey, cursor = headers[fromKey]) }
            .onFailure {
                // Only status 429, 500, 502, 503 or 504 is kept in errorHolder. Other errors are
                // dropped silently.
                if (it is InvalidStateError && (it.id == 429 || it.id == 500 || it.id == 502 || it.id == 503 || it.id == 504)) {
                    errorHolder.element = it
                }
            }
            .getOrNull()
}
