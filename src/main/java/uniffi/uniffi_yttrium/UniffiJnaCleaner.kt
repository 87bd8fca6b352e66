/*
 * Implements UniffiCleaner on JNA's shared cleaner and wraps each registration in
 * UniffiJnaCleanable.
 */
package uniffi.uniffi_yttrium

import com.sun.jna.internal.Cleaner

internal class UniffiJnaCleaner : UniffiCleaner {
    private val cleaner = Cleaner.getCleaner()

    /**
     * cleanUpTask runs once value becomes unreachable, or sooner through clean(); if it captures
     * value, that object stays reachable.
     */
    override fun register(value: Any, cleanUpTask: Runnable): UniffiCleaner.Cleanable =
        UniffiJnaCleanable(cleaner.register(value, cleanUpTask))
}
