/*
 * Binds the native uniffi_yttrium library through JNA. It declares the callbacks the native side
 * calls, resolves the library name, and lists the exported functions for the chain-abstraction
 * client, the account client, RustBuffer memory and Rust futures. Functions with a uniffi_out_err
 * parameter report errors through that status. Method functions without one return a Long handle,
 * which the rust_future functions then poll, complete and free.
 */
package uniffi.uniffi_yttrium

import com.sun.jna.Library
import com.sun.jna.Native
import com.sun.jna.Pointer

// Callback the Rust side calls when a polled future may have made progress.
internal interface UniffiRustFutureContinuationCallback : com.sun.jna.Callback {
    /**
     * data is the callbackData value given to the poll function, so the receiver can tell which
     * waiting call to resume; pollResult is a code from the native side.
     */
    fun callback(`data`: Long, `pollResult`: Byte)
}

// Callback that frees a foreign future handed to the Rust side.
internal interface UniffiForeignFutureFree : com.sun.jna.Callback {
    /**
     * handle names the foreign future to release.
     */
    fun callback(`handle`: Long)
}

// The library name can be overridden with -Duniffi.component.<name>.libraryOverride=...
@Synchronized
private fun findLibraryName(componentName: String): String =
    System.getProperty("uniffi.component.$componentName.libraryOverride") ?: "uniffi_yttrium"

// The scaffolding functions of the native `uniffi_yttrium` library that these bindings call.
internal interface UniffiLib : Library {
    companion object {
        // Loaded on first use only, so classes that merely convert records never load the native library.
        internal val INSTANCE: UniffiLib by lazy {
            // Native.load binds each interface function to the exported symbol of the same name;
            // if the library cannot be loaded, the first access to INSTANCE throws
            // UnsatisfiedLinkError.
            Native.load(findLibraryName("uniffi_yttrium"), UniffiLib::class.java)
        }

        // The Cleaner for the whole library
        internal val CLEANER: UniffiCleaner by lazy {
            // Chooses the cleaner implementation once; Kotlin's default lazy is synchronized, so
            // concurrent first uses share one instance.
            UniffiCleaner.create()
        }
    }

    fun uniffi_uniffi_yttrium_fn_clone_chainabstractionclient(`ptr`: Pointer, uniffi_out_err: UniffiRustCallStatus): Pointer
    fun uniffi_uniffi_yttrium_fn_free_chainabstractionclient(`ptr`: Pointer, uniffi_out_err: UniffiRustCallStatus): Unit
    /**
     * projectId arrives serialised in a RustBuffer, and a failure is reported through the status
     * rather than a handle.
     */
    fun uniffi_uniffi_yttrium_fn_constructor_chainabstractionclient_new(`projectId`: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): Pointer
    fun uniffi_uniffi_yttrium_fn_method_chainabstractionclient_erc20_token_balance(`ptr`: Pointer, `chainId`: RustBuffer.ByValue, `token`: RustBuffer.ByValue, `owner`: RustBuffer.ByValue): Long
    fun uniffi_uniffi_yttrium_fn_method_chainabstractionclient_estimate_fees(`ptr`: Pointer, `chainId`: RustBuffer.ByValue): Long
    /**
     * routeResponse, currency, call and config use uniffi.yttrium's RustBuffer type, the package
     * where their record types and converters live.
     */
    fun uniffi_uniffi_yttrium_fn_method_chainabstractionclient_get_ui_fields(`ptr`: Pointer, `routeResponse`: uniffi.yttrium.RustBuffer.ByValue, `currency`: uniffi.yttrium.RustBuffer.ByValue): Long
    fun uniffi_uniffi_yttrium_fn_method_chainabstractionclient_prepare(`ptr`: Pointer, `chainId`: RustBuffer.ByValue, `from`: RustBuffer.ByValue, `call`: uniffi.yttrium.RustBuffer.ByValue): Long
    fun uniffi_uniffi_yttrium_fn_method_chainabstractionclient_status(`ptr`: Pointer, `orchestrationId`: RustBuffer.ByValue): Long
    /**
     * checkIn and timeout cross as signed Long, although the Kotlin interface declares them ULong.
     */
    fun uniffi_uniffi_yttrium_fn_method_chainabstractionclient_wait_for_success_with_timeout(`ptr`: Pointer, `orchestrationId`: RustBuffer.ByValue, `checkIn`: Long, `timeout`: Long): Long

    fun uniffi_uniffi_yttrium_fn_clone_ffiaccountclient(`ptr`: Pointer, uniffi_out_err: UniffiRustCallStatus): Pointer
    fun uniffi_uniffi_yttrium_fn_free_ffiaccountclient(`ptr`: Pointer, uniffi_out_err: UniffiRustCallStatus): Unit
    fun uniffi_uniffi_yttrium_fn_constructor_ffiaccountclient_new(`owner`: RustBuffer.ByValue, `chainId`: Long, `config`: uniffi.yttrium.RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): Pointer
    /**
     * Returns the chain id directly as a Long, which is why chainId in the interface is not a
     * suspend function.
     */
    fun uniffi_uniffi_yttrium_fn_method_ffiaccountclient_chain_id(`ptr`: Pointer, uniffi_out_err: UniffiRustCallStatus): Long
    fun uniffi_uniffi_yttrium_fn_method_ffiaccountclient_do_send_transactions(`ptr`: Pointer, `signatures`: RustBuffer.ByValue, `doSendTransactionParams`: uniffi.yttrium.RustBuffer.ByValue): Long
    fun uniffi_uniffi_yttrium_fn_method_ffiaccountclient_do_sign_message(`ptr`: Pointer, `signatures`: RustBuffer.ByValue): Long
    fun uniffi_uniffi_yttrium_fn_method_ffiaccountclient_finalize_sign_message(`ptr`: Pointer, `signatures`: RustBuffer.ByValue, `signStep3Params`: uniffi.yttrium.RustBuffer.ByValue): Long
    fun uniffi_uniffi_yttrium_fn_method_ffiaccountclient_get_address(`ptr`: Pointer): Long
    fun uniffi_uniffi_yttrium_fn_method_ffiaccountclient_prepare_send_transactions(`ptr`: Pointer, `transactions`: RustBuffer.ByValue): Long
    /**
     * Returns its result at once in a RustBuffer, matching the non-suspend prepareSignMessage.
     */
    fun uniffi_uniffi_yttrium_fn_method_ffiaccountclient_prepare_sign_message(`ptr`: Pointer, `messageHash`: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): RustBuffer.ByValue
    fun uniffi_uniffi_yttrium_fn_method_ffiaccountclient_wait_for_user_operation_receipt(`ptr`: Pointer, `userOperationHash`: RustBuffer.ByValue): Long

    /**
     * Buffers from alloc are released through free; FfiConverterString.lift and liftFromRustBuffer
     * free the buffers they read, even when reading fails.
     */
    fun ffi_uniffi_yttrium_rustbuffer_alloc(`size`: Long, uniffi_out_err: UniffiRustCallStatus): RustBuffer.ByValue
    fun ffi_uniffi_yttrium_rustbuffer_free(`buf`: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): Unit
    /**
     * Only the rust_buffer variants are declared, so every handle returned above is driven through
     * these three calls and yields its result as a RustBuffer.
     */
    fun ffi_uniffi_yttrium_rust_future_poll_rust_buffer(`handle`: Long, `callback`: UniffiRustFutureContinuationCallback, `callbackData`: Long): Unit
    fun ffi_uniffi_yttrium_rust_future_complete_rust_buffer(`handle`: Long, uniffi_out_err: UniffiRustCallStatus): RustBuffer.ByValue
    fun ffi_uniffi_yttrium_rust_future_free_rust_buffer(`handle`: Long): Unit
}
