package uniffi.yttrium

import com.sun.jna.Pointer

// FfiConverterTypeAccountClient builds it from a Pointer and lowers it through uniffiClonePointer().
// The cleaner frees the Rust object once the wrapper is unreachable; its action holds only the pointer.
class AccountClient(private val pointer: Pointer) {
    init {
        UniffiLib.CLEANER.register(this, UniffiCleanAction(pointer))
    }

    /**
     * Returns the pointer from uniffi_yttrium_fn_clone_accountclient for lowering; this wrapper
     * keeps its own pointer until the cleaner frees it.
     */
    fun uniffiClonePointer(): Pointer = uniffiRustCall() { status ->
        UniffiLib.INSTANCE.uniffi_yttrium_fn_clone_accountclient(pointer, status)
    }

    internal class UniffiCleanAction(private val pointer: Pointer) : Runnable {
        override fun run() {
            uniffiRustCall { status -> UniffiLib.INSTANCE.uniffi_yttrium_fn_free_accountclient(pointer, status) }
        }
    }
}
