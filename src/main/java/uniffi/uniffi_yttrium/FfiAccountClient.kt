/*
 * Wraps a native account client handle held behind a JNA Pointer and exposes its operations as
 * Kotlin calls, some blocking and some suspend. Each method goes through callWithPointer, which
 * raises a shared call counter so that destroy or close cannot free the handle while a call is in
 * flight. The block then receives a pointer from uniffiClonePointer. Blocking methods run one
 * uniffiRustCall and lift the result with a converter, while suspend methods create a native
 * future that uniffiRustCallAsync polls, completes, frees and lifts. UniffiCleanAction frees the
 * handle, either when the counter reaches zero after destroy or through the cleaner once the
 * object becomes unreachable.
 */
package uniffi.uniffi_yttrium

import com.sun.jna.Pointer
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import uniffi.yttrium.Call
import uniffi.yttrium.Config
import uniffi.yttrium.DoSendTransactionParams
import uniffi.yttrium.FfiConverterTypeConfig
import uniffi.yttrium.FfiConverterTypeDoSendTransactionParams
import uniffi.yttrium.FfiConverterTypePreparedSendTransaction
import uniffi.yttrium.FfiConverterTypeSignOutputEnum
import uniffi.yttrium.FfiConverterTypeSignStep3Params
import uniffi.yttrium.OwnerSignature
import uniffi.yttrium.PreparedSendTransaction
import uniffi.yttrium.SignOutputEnum
import uniffi.yttrium.SignStep3Params

/**
 * Implements both Disposable and AutoCloseable, so the handle can be released by an explicit
 * destroy or by a use block.
 */
open class FfiAccountClient :
    Disposable,
    AutoCloseable,
    FfiAccountClientInterface {

    /**
     * Takes a handle produced by native code and registers a clean action for it at once, so the
     * cleaner can free the handle even if destroy is never called.
     */
    constructor(pointer: Pointer) {
        this.pointer = pointer
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(pointer))
    }

    /**
     * This constructor can be used to instantiate a fake object. Any
     * attempt to actually use an object constructed this way will fail as there is no
     * connected Rust object.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(noPointer: NoPointer) {
        // With pointer null, the registered action has nothing to free, and any method call fails
        // at the pointer!! in uniffiClonePointer.
        this.pointer = null
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(pointer))
    }

    /**
     * Null only for objects built through the NoPointer constructor.
     */
    val pointer: Pointer?
    val cleanable: UniffiCleaner.Cleanable

    /**
     * Flips once from false to true, so repeated destroy or close calls give up the initial count
     * only once.
     */
    private val wasDestroyed: AtomicBoolean = AtomicBoolean(false)
    /**
     * Starts at 1 for the owner's reference, and each in-flight call adds 1. Example: the count is
     * 1 when idle and 2 during a call; a destroy in mid-call drops it to 1, and the call's finally
     * drops it to 0 and cleans.
     */
    private val callCounter: AtomicLong = AtomicLong(1L)

    // A nested class instead of a closure, so the cleanable's action does not capture `this`.
    class UniffiCleanAction(private val pointer: Pointer?) : Runnable {
        override fun run() {
            // A null pointer makes this action a no-op; otherwise the free runs inside
            // uniffiRustCall so its native status is checked.
            pointer?.let { ptr ->
                uniffiRustCall { status ->
                    UniffiLib.INSTANCE.uniffi_uniffi_yttrium_fn_free_ffiaccountclient(ptr, status)
                }
            }
        }
    }

    override fun destroy() {
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // This decrement always matches the initial count of 1 given at creation time.
            if (this.callCounter.decrementAndGet() == 0L) {
                // Frees only when no call is in flight; otherwise the last call to finish in
                // callWithPointer does it.
                cleanable.clean()
            }
        }
    }

    /**
     * Delegates to destroy, so a use block releases the handle exactly as an explicit destroy
     * would.
     */
    @Synchronized
    override fun close() {
        this.destroy()
    }

    /**
     * Runs block while the counter is held above zero, and releases the count in finally, so an
     * exception thrown by block still drops the count and may trigger the free.
     */
    internal inline fun <R> callWithPointer(block: (ptr: Pointer) -> R): R {
        // Check and increment the call counter, to keep the object alive.
        // This needs a compare-and-set retry loop in case of concurrent updates.
        do {
            val c = this.callCounter.get()
            // Zero means destroy has run and no call remains, so the handle may already be freed.
            if (c == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            // Refusing at Long.MAX_VALUE keeps c + 1 from wrapping to a negative count.
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (! this.callCounter.compareAndSet(c, c + 1L))
        // Now we can safely do the method call without the pointer being freed concurrently.
        try {
            // The block gets the result of uniffiClonePointer, not the pointer field itself.
            return block(this.uniffiClonePointer())
        } finally {
            // This decrement always matches the increment we performed above.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable.clean()
            }
        }
    }

    /**
     * @suppress
     */
    fun uniffiClonePointer(): Pointer {
        // On an object built with the NoPointer constructor, pointer!! throws NullPointerException
        // here.
        return uniffiRustCall() { status ->
            UniffiLib.INSTANCE.uniffi_uniffi_yttrium_fn_clone_ffiaccountclient(pointer!!, status)
        }
    }

    
    /**
     * Lowers owner, chainId and config into FFI form, calls the native constructor, and passes the
     * returned pointer to the primary constructor, which registers it with the cleaner.
     */
    constructor(owner: kotlin.String, chainId: kotlin.ULong, config: Config) :
        this(
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_uniffi_yttrium_fn_constructor_ffiaccountclient_new(FfiConverterString.lower(owner),FfiConverterULong.lower(chainId),FfiConverterTypeConfig.lower(config),_status)
}
    )

    
    /**
     * Blocking call whose native result is lifted with the ULong converter after callWithPointer
     * has already released its count.
     */
    override fun `chainId`(): kotlin.ULong {
            return FfiConverterULong.lift(
    callWithPointer {
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_uniffi_yttrium_fn_method_ffiaccountclient_chain_id(
        it, _status)
}
    }
    )
    }
    
    /**
     * Every suspend method below follows this pattern. callWithPointer covers only the native call
     * that creates the future, so the count is released before the future is polled.
     * uniffiRustCallAsync then drives the poll, complete, free and lift steps, with
     * FfiException.ErrorHandler passed for failures.
     */
    @Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE")
    override suspend fun `doSendTransactions`(`signatures`: List<OwnerSignature>, `doSendTransactionParams`: DoSendTransactionParams) : String {

            return uniffiRustCallAsync(
                callWithPointer {
                    UniffiLib.INSTANCE.uniffi_uniffi_yttrium_fn_method_ffiaccountclient_do_send_transactions(
                        it,
                        FfiConverterSequenceTypeOwnerSignature.lower(`signatures`),FfiConverterTypeDoSendTransactionParams.lower(`doSendTransactionParams`),
                    )
                },
                { future, callback, continuation -> UniffiLib.INSTANCE.ffi_uniffi_yttrium_rust_future_poll_rust_buffer(future, callback, continuation) },
                { future, continuation -> UniffiLib.INSTANCE.ffi_uniffi_yttrium_rust_future_complete_rust_buffer(future, continuation) },
                { future -> UniffiLib.INSTANCE.ffi_uniffi_yttrium_rust_future_free_rust_buffer(future) },
                { future -> FfiConverterString.lift(future) },
                FfiException.ErrorHandler,
            )
    }
    

    
    /**
     * Takes only the signatures, and its completion step rebuilds the buffer before SignOutputEnum
     * is lifted.
     */
    @Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE")
    override suspend fun `doSignMessage`(`signatures`: List<OwnerSignature>) : SignOutputEnum {

            return uniffiRustCallAsync(
                callWithPointer {
                    UniffiLib.INSTANCE.uniffi_uniffi_yttrium_fn_method_ffiaccountclient_do_sign_message(
                        it,
                        FfiConverterSequenceTypeOwnerSignature.lower(`signatures`),
                    )
                },
                { future, callback, continuation -> UniffiLib.INSTANCE.ffi_uniffi_yttrium_rust_future_poll_rust_buffer(future, callback, continuation) },
                { future, continuation ->
                    // Re-wrap the result as the buffer type the yttrium converters read.
                    val buffer = UniffiLib.INSTANCE.ffi_uniffi_yttrium_rust_future_complete_rust_buffer(future, continuation)
                    // Capacity and length are converted to ULong to match the parameters of
                    // RustBuffer.create.
                    uniffi.yttrium.RustBuffer.create(buffer.capacity.toULong(), buffer.len.toULong(), buffer.data)
                },
                { future -> UniffiLib.INSTANCE.ffi_uniffi_yttrium_rust_future_free_rust_buffer(future) },
                { future -> FfiConverterTypeSignOutputEnum.lift(future) },
                FfiException.ErrorHandler,
            )
    }
    

    
    /**
     * Sends the signatures together with SignStep3Params, and the completed buffer is lifted as a
     * String without being rebuilt.
     */
    @Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE")
    override suspend fun `finalizeSignMessage`(`signatures`: List<OwnerSignature>, `signStep3Params`: SignStep3Params) : String {

            return uniffiRustCallAsync(
                callWithPointer {
                    UniffiLib.INSTANCE.uniffi_uniffi_yttrium_fn_method_ffiaccountclient_finalize_sign_message(
                        it,
                        FfiConverterSequenceTypeOwnerSignature.lower(`signatures`),FfiConverterTypeSignStep3Params.lower(`signStep3Params`),
                    )
                },
                { future, callback, continuation -> UniffiLib.INSTANCE.ffi_uniffi_yttrium_rust_future_poll_rust_buffer(future, callback, continuation) },
                { future, continuation -> UniffiLib.INSTANCE.ffi_uniffi_yttrium_rust_future_complete_rust_buffer(future, continuation) },
                { future -> UniffiLib.INSTANCE.ffi_uniffi_yttrium_rust_future_free_rust_buffer(future) },
                { future -> FfiConverterString.lift(future) },
                FfiException.ErrorHandler,
            )
    }
    

    
    /**
     * Passes only the handle, with no arguments to lower, and lifts the address as a String.
     */
    @Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE")
    override suspend fun `getAddress`() : String {

            return uniffiRustCallAsync(
                callWithPointer {
                    UniffiLib.INSTANCE.uniffi_uniffi_yttrium_fn_method_ffiaccountclient_get_address(
                        it,
                    )
                },
                { future, callback, continuation -> UniffiLib.INSTANCE.ffi_uniffi_yttrium_rust_future_poll_rust_buffer(future, callback, continuation) },
                { future, continuation -> UniffiLib.INSTANCE.ffi_uniffi_yttrium_rust_future_complete_rust_buffer(future, continuation) },
                { future -> UniffiLib.INSTANCE.ffi_uniffi_yttrium_rust_future_free_rust_buffer(future) },
                { future -> FfiConverterString.lift(future) },
                FfiException.ErrorHandler,
            )
    }
    

    
    /**
     * Transactions are lowered with the sequence converter for Call, and the result is rebuilt as
     * in doSignMessage before PreparedSendTransaction is lifted.
     */
    @Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE")
    override suspend fun `prepareSendTransactions`(`transactions`: List<Call>) : PreparedSendTransaction {

            return uniffiRustCallAsync(
                callWithPointer {
                    UniffiLib.INSTANCE.uniffi_uniffi_yttrium_fn_method_ffiaccountclient_prepare_send_transactions(
                        it,
                        FfiConverterSequenceTypeCall.lower(`transactions`),
                    )
                },
                { future, callback, continuation -> UniffiLib.INSTANCE.ffi_uniffi_yttrium_rust_future_poll_rust_buffer(future, callback, continuation) },
                { future, continuation ->
                    // Re-wrap the result as the buffer type the yttrium converters read.
                    val buffer = UniffiLib.INSTANCE.ffi_uniffi_yttrium_rust_future_complete_rust_buffer(future, continuation)
                    uniffi.yttrium.RustBuffer.create(buffer.capacity.toULong(), buffer.len.toULong(), buffer.data)
                },
                { future -> UniffiLib.INSTANCE.ffi_uniffi_yttrium_rust_future_free_rust_buffer(future) },
                { future -> FfiConverterTypePreparedSendTransaction.lift(future) },
                FfiException.ErrorHandler,
            )
    }
    

    
    /**
     * Blocking like chainId: messageHash is lowered as a string, and the returned value is lifted
     * by the FfiPreparedSignature converter from this package.
     */
    override fun `prepareSignMessage`(`messageHash`: kotlin.String) : FfiPreparedSignature {
            return FfiConverterTypeFfiPreparedSignature.lift(
    callWithPointer {
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_uniffi_yttrium_fn_method_ffiaccountclient_prepare_sign_message(
        it, FfiConverterString.lower(`messageHash`),_status)
}
    }
    )
    }
    
    /**
     * Lowers userOperationHash as a string, and the suspend call resumes only once the native
     * future completes, with the result lifted as a String.
     */
    @Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE")
    override suspend fun `waitForUserOperationReceipt`(`userOperationHash`: kotlin.String) : String {

            return uniffiRustCallAsync(
                callWithPointer {
                    UniffiLib.INSTANCE.uniffi_uniffi_yttrium_fn_method_ffiaccountclient_wait_for_user_operation_receipt(
                        it,
                        FfiConverterString.lower(`userOperationHash`),
                    )
                },
                { future, callback, continuation -> UniffiLib.INSTANCE.ffi_uniffi_yttrium_rust_future_poll_rust_buffer(future, callback, continuation) },
                { future, continuation -> UniffiLib.INSTANCE.ffi_uniffi_yttrium_rust_future_complete_rust_buffer(future, continuation) },
                { future -> UniffiLib.INSTANCE.ffi_uniffi_yttrium_rust_future_free_rust_buffer(future) },
                { future -> FfiConverterString.lift(future) },
                FfiException.ErrorHandler,
            )
    }
    

    companion object
    
}
