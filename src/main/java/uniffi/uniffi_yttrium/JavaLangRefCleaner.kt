/*
 * Implements UniffiCleaner with its own java.lang.ref.Cleaner and wraps each registration's
 * Cleanable in a JavaLangRefCleanable.
 */
package uniffi.uniffi_yttrium

internal class JavaLangRefCleaner : UniffiCleaner {
    val cleaner = java.lang.ref.Cleaner.create()

    override fun register(value: Any, cleanUpTask: Runnable): UniffiCleaner.Cleanable =
        JavaLangRefCleanable(cleaner.register(value, cleanUpTask))
}
