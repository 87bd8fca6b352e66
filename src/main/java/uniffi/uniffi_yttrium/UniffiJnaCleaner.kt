package uniffi.uniffi_yttrium

import jnacleaner.JnaCleaner

internal class UniffiJnaCleaner : UniffiCleaner {
    /**
     * One shared JNA cleaner instance serves all registrations.
     */
    private val cleaner = JnaCleaner.INSTANCE

    /**
     * cleanUpTask runs after value becomes unreachable, or earlier if clean is called on the
     * returned object.
     */
    override fun register(value: Any, cleanUpTask: Runnable): UniffiCleaner.Cleanable =
        UniffiJnaCleanable(cleaner.register(value, cleanUpTask))
}
