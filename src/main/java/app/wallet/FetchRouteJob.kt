/*
 * Fetches one page for a chain and address, using the cursor stored under the chain key, and
 * returns null on any failure.
 */
package app.wallet

import kotlin.jvm.internal.Ref

class FetchRouteJob(
    private val fromKey: String,
    private val toKey: String,
    private val headers: Map<String, String>,
    private val errorHolder: Ref.ObjectRef<Throwable?>,
) {
    suspend fun run() =
        runCatching { fetchPage(chain = fromKey, address = toKey, cursor = headers[fromKey]) }
            .onFailure {
                // Only these status ids are recorded; all other failures are dropped silently.
                if (it is InvalidStateError && (it.id == 429L || it.id == 500L || it.id == 502L || it.id == 503L || it.id == 504L)) {
                    errorHolder.element = it
                }
            }
            .getOrNull()
}
