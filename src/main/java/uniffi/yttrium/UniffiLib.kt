package uniffi.yttrium

import com.sun.jna.Library
import com.sun.jna.Native
import com.sun.jna.Pointer

// Callback the Rust side calls when a polled future may have made progress.
internal interface UniffiRustFutureContinuationCallback : com.sun.jna.Callback {
    /**
     * pollResult is a status byte from Rust; data is the value passed as callbackData to the poll
     * call.
     */
    fun callback(`data`: Long, `pollResult`: Byte)
}

// The library name can be overridden with -Duniffi.component.<name>.libraryOverride=...
@Synchronized
private fun findLibraryName(componentName: String): String =
    System.getProperty("uniffi.component.$componentName.libraryOverride") ?: "uniffi_yttrium"

// The scaffolding functions of the `yttrium` component that this package calls. They are looked up
// in the same native library as uniffi.uniffi_yttrium's: ChainAbstractionClient and FfiAccountClient
// hand buffers from that library's futures to this package's converters, which free them here.
internal interface UniffiLib : Library {
    companion object {
        // Loaded on first use only, so classes that merely convert records never load the native library.
        internal val INSTANCE: UniffiLib by lazy {
            // Throws UnsatisfiedLinkError on first access if the library is missing. lazy retries
            // the load on the next access.
            Native.load(findLibraryName("yttrium"), UniffiLib::class.java)
        }

        // The Cleaner for the whole library
        internal val CLEANER: UniffiCleaner by lazy {
            // Created on first registration and shared by every wrapper that registers with it.
            UniffiCleaner.create()
        }
    }

    /**
     * Each pointer that clone returns is a separate handle for free to release.
     */
    fun uniffi_yttrium_fn_clone_accountclient(`ptr`: Pointer, uniffi_out_err: UniffiRustCallStatus): Pointer
    fun uniffi_yttrium_fn_free_accountclient(`ptr`: Pointer, uniffi_out_err: UniffiRustCallStatus): Unit

    fun uniffi_yttrium_fn_clone_client(`ptr`: Pointer, uniffi_out_err: UniffiRustCallStatus): Pointer
    fun uniffi_yttrium_fn_free_client(`ptr`: Pointer, uniffi_out_err: UniffiRustCallStatus): Unit
    fun uniffi_yttrium_fn_constructor_client_new(`projectId`: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): Pointer
    /**
     * Async methods take no status. They return a future handle that is polled, completed and
     * freed through the rust_future functions below.
     */
    fun uniffi_yttrium_fn_method_client_create_sponsored_user_op(`ptr`: Pointer, `chainId`: RustBuffer.ByValue, `from`: RustBuffer.ByValue, `calls`: RustBuffer.ByValue): Long
    fun uniffi_yttrium_fn_method_client_prepare(`ptr`: Pointer, `chainId`: RustBuffer.ByValue, `from`: RustBuffer.ByValue, `calls`: RustBuffer.ByValue): Long
    fun uniffi_yttrium_fn_method_client_prepare_deploy(`ptr`: Pointer, `authSig`: RustBuffer.ByValue, `params`: RustBuffer.ByValue, `sponsor`: RustBuffer.ByValue): Long
    fun uniffi_yttrium_fn_method_client_send(`ptr`: Pointer, `signature`: RustBuffer.ByValue, `params`: RustBuffer.ByValue): Long
    fun uniffi_yttrium_fn_method_client_with_4337_urls(`ptr`: Pointer, `bundlerUrl`: RustBuffer.ByValue, `paymasterUrl`: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): Pointer
    fun uniffi_yttrium_fn_method_client_with_rpc_overrides(`ptr`: Pointer, `rpcOverrides`: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): Pointer

    /**
     * size is a Long here; RustBuffer.alloc passes its ULong through toLong().
     */
    fun ffi_yttrium_rustbuffer_alloc(`size`: Long, uniffi_out_err: UniffiRustCallStatus): RustBuffer.ByValue
    fun ffi_yttrium_rustbuffer_free(`buf`: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): Unit
    fun ffi_yttrium_rust_future_poll_rust_buffer(`handle`: Long, `callback`: UniffiRustFutureContinuationCallback, `callbackData`: Long): Unit
    fun ffi_yttrium_rust_future_complete_rust_buffer(`handle`: Long, uniffi_out_err: UniffiRustCallStatus): RustBuffer.ByValue
    fun ffi_yttrium_rust_future_free_rust_buffer(`handle`: Long): Unit
}
