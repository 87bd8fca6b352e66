// Stands in for Firebase components' OptionalProvider (PendingValue) and LazySet (Addresses) (Google's Maven
// repository only), under the names the decompiled code gives them: what app.dispatch.DispatchTask kinds 3
// and 4 fill with a provider.
package app.components

import app.inject.ValueProvider
import app.providers.ProviderSlot
import java.util.Collections

class PendingValue(@Volatile var provider: ValueProvider = EMPTY, var slot: ProviderSlot? = null) {
    companion object {
        val EMPTY = ValueProvider { null }
    }
}

class Addresses {
    /** Resolved values, once the set was first read; null before. */
    @Volatile var values: MutableSet<Any?>? = null
    /** Providers given before the first read. */
    val pending: MutableSet<ValueProvider> = Collections.newSetFromMap(java.util.concurrent.ConcurrentHashMap())
}
