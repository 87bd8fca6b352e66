// Stands in for Firebase components' Deferred.DeferredHandler (Google's Maven repository only), under the name
// the decompiled code gives it: the waiter a PendingValue hands its provider to once it is set.
package app.providers

import app.inject.ValueProvider

fun interface ProviderSlot {
    fun handle(provider: ValueProvider)
}
