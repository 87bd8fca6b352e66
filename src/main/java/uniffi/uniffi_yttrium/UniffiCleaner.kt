package uniffi.uniffi_yttrium

/**
 * Registers objects whose native peer must be freed once they become unreachable.
 */
interface UniffiCleaner {
    interface Cleanable {
        fun clean()
    }

    /**
     * cleanUpTask must not hold on to value, or value never becomes unreachable.
     */
    fun register(value: Any, cleanUpTask: Runnable): UniffiCleaner.Cleanable

    companion object {
        // java.lang.ref.Cleaner where the runtime has it (Android API 33+, JVM 9+), JNA's otherwise.
        internal fun create(): UniffiCleaner =
            try {
                // This only checks that the class exists.
                java.lang.Class.forName("java.lang.ref.Cleaner")
                JavaLangRefCleaner()
            } catch (e: ClassNotFoundException) {
                UniffiJnaCleaner()
            }
    }
}
