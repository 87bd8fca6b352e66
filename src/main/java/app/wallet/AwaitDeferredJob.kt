/*
 * run suspends until the deferred completes, then returns its String?
 */
package app.wallet

import kotlinx.coroutines.CompletableDeferred

internal class AwaitDeferredJob(
    private val deferred: CompletableDeferred<String?>
) {
    suspend fun run(): String? = deferred.await()
}
