/*
 * Registers an object with a cleanup task and returns a Cleanable whose clean runs that task
 * early. The companion wraps either runtime's cleaner behind these same two interfaces, so callers
 * never see which one was picked.
 */
package uniffi.yttrium

/**
 * Registers objects whose native peer must be freed once they become unreachable.
 */
interface UniffiCleaner {
    interface Cleanable {
        fun clean()
    }

    fun register(value: Any, cleanUpTask: Runnable): UniffiCleaner.Cleanable

    companion object {
        // java.lang.ref.Cleaner where the runtime has it (Android API 33+, JVM 9+), JNA's otherwise.
        internal fun create(): UniffiCleaner =
            try {
                // Looking the class up by name first makes its absence surface as the
                // ClassNotFoundException that selects the JNA branch.
                java.lang.Class.forName("java.lang.ref.Cleaner")
                val cleaner = java.lang.ref.Cleaner.create()
                object : UniffiCleaner {
                    override fun register(value: Any, cleanUpTask: Runnable): Cleanable =
                        cleaner.register(value, cleanUpTask).let { object : Cleanable { override fun clean() = it.clean() } }
                }
            } catch (e: ClassNotFoundException) {
                val cleaner = com.sun.jna.internal.Cleaner.getCleaner()
                object : UniffiCleaner {
                    override fun register(value: Any, cleanUpTask: Runnable): Cleanable =
                        cleaner.register(value, cleanUpTask).let { object : Cleanable { override fun clean() = it.clean() } }
                }
            }
    }
}
