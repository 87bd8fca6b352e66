/*
 * Suspends on deferred for at most timeoutMillis and returns its value. A deferred completed with
 * null cannot be told apart from a timeout, and a failed deferred rethrows its exception.
 */
package app.wallet

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull

/** Await deferred with timeout; yields null on timeout. */
class TimeoutAwaitSuspend(
    val timeoutMillis: Long,
    val deferred: CompletableDeferred<*>,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? =
        withTimeoutOrNull(timeoutMillis) { deferred.await() }
}
