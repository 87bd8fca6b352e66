/*
 * Suspends the calling coroutine for the given milliseconds without blocking its thread.
 */
package app.wallet

import kotlinx.coroutines.delay

suspend fun delayCoroutine(millis: Long) = delay(millis)
