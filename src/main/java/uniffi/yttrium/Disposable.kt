package uniffi.yttrium

// Implemented by objects holding a native reference; destroy() frees it.
interface Disposable {
    /**
     * The interface keeps no state; each implementation decides what a repeated call does.
     */
    fun destroy()
}

// Used to build an object without a native pointer (fakes in tests); using it fails.
object NoPointer
