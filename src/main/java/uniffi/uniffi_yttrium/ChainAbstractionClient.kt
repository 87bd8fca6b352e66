/*
 * Wraps a pointer to a native chain-abstraction client and exposes it through suspend methods.
 * Each method lowers its arguments with FFI converters, starts a native future through
 * callWithPointer, drives that future with poll, complete and free callbacks, and lifts the result
 * buffer into a Kotlin type. Lifetime is tracked by a call counter that starts at 1. Each
 * callWithPointer raises it for the length of its block, and destroy drops the initial 1.
 * Whichever decrement reaches zero runs the registered clean action, which frees the native
 * object; after that, calls throw IllegalStateException.
 */
package uniffi.uniffi_yttrium

import com.sun.jna.Pointer

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

import uniffi.yttrium.Call
import uniffi.yttrium.Currency
import uniffi.yttrium.FfiConverterTypeCall
import uniffi.yttrium.FfiConverterTypeCurrency
import uniffi.yttrium.FfiConverterTypePrepareResponse
import uniffi.yttrium.FfiConverterTypePrepareResponseAvailable
import uniffi.yttrium.FfiConverterTypeStatusResponse
import uniffi.yttrium.FfiConverterTypeStatusResponseCompleted
import uniffi.yttrium.FfiConverterTypeUiFields
import uniffi.yttrium.PrepareResponse
import uniffi.yttrium.PrepareResponseAvailable
import uniffi.yttrium.StatusResponse
import uniffi.yttrium.StatusResponseCompleted
import uniffi.yttrium.UiFields

open class ChainAbstractionClient: Disposable, AutoCloseable, ChainAbstractionClientInterface
{

    // Lowers projectId to the FFI string form, asks the native side to build a client, and passes
    // the returned pointer to the pointer constructor, so that cleaner registration happens in one
    // place.
    constructor(`projectId`: kotlin.String) :
        this(
        uniffiRustCall() { _status ->
            UniffiLib.INSTANCE.uniffi_uniffi_yttrium_fn_constructor_chainabstractionclient_new(
            FfiConverterString.lower(`projectId`),_status)
        }
)

    // Null only for instances built with NoPointer; on those, any method reaches pointer!! in
    // uniffiClonePointer and throws.
    val pointer: Pointer?

    val cleanable: UniffiCleaner.Cleanable

    // Makes sure destroy drops the initial count of 1 exactly once, however often destroy or close
    // is called.
    private val wasDestroyed = AtomicBoolean(false)
    // Holds 1 for the owning reference plus 1 for each block running inside callWithPointer, and 0
    // once freed. For example, one call in flight gives 2; destroy during that call gives 1; the
    // call's finally then reaches 0 and frees.
    private val callCounter = AtomicLong(1L)

    @Suppress("UNUSED_PARAMETER")
    /**
     * @suppress
     */
    constructor(pointer: Pointer) {
        this.pointer = pointer
        // The action gets only the pointer, not this instance, so the clean action holds no
        // reference back to the wrapper.
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(pointer))
    }
    /**
     * This constructor can be used to instantiate a fake object. Any
     * attempt to actually use an object constructed this way will fail as there is no
     * connected Rust object.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(noPointer: NoPointer) {
        this.pointer = null
        // No parameter here is named pointer, so this reads the property just set to null; the
        // action's run therefore has nothing to free.
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(pointer))
    }

    /**
     * Check the balance of the given ERC-20 token on the given chain for the given owner address.
     */
    @Throws(FfiException::class)
    @Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE")
    override suspend fun `erc20TokenBalance`(`chainId`: kotlin.String, `token`: kotlin.String, `owner`: kotlin.String) : kotlin.String {

        // callWithPointer covers only the call that creates the future, so the counter is released
        // as soon as that call returns, not when the future completes. The three lambdas that
        // follow poll, complete and free the future, and FfiException.ErrorHandler turns native
        // errors into FfiException.
        return uniffiRustCallAsync(
            callWithPointer {
                UniffiLib.INSTANCE.uniffi_uniffi_yttrium_fn_method_chainabstractionclient_erc20_token_balance(
                    it,
                    FfiConverterString.lower(`chainId`),FfiConverterString.lower(`token`),FfiConverterString.lower(`owner`),
                )
            },
            { future, callback, continuation -> UniffiLib.INSTANCE.ffi_uniffi_yttrium_rust_future_poll_rust_buffer(future, callback, continuation) },
            { future, continuation -> UniffiLib.INSTANCE.ffi_uniffi_yttrium_rust_future_complete_rust_buffer(future, continuation) },
            { future -> UniffiLib.INSTANCE.ffi_uniffi_yttrium_rust_future_free_rust_buffer(future) },
            // lift function
            { FfiConverterString.lift(it) },
            // Error FFI converter
            FfiException.ErrorHandler,
        )
    }


    /**
     * Estimate the fees for a given chain.
     */
    @Throws(FfiException::class)
    @Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE")
    override suspend fun `estimateFees`(`chainId`: kotlin.String) : Eip1559Estimation {

        // The result is lifted with a converter that needs no cross-package step, so the completed
        // buffer is passed through unchanged, unlike the methods below.
        return uniffiRustCallAsync(
            callWithPointer {
                UniffiLib.INSTANCE.uniffi_uniffi_yttrium_fn_method_chainabstractionclient_estimate_fees(
                    it,
                    FfiConverterString.lower(`chainId`),
                )
            },
            { future, callback, continuation -> UniffiLib.INSTANCE.ffi_uniffi_yttrium_rust_future_poll_rust_buffer(future, callback, continuation) },
            { future, continuation -> UniffiLib.INSTANCE.ffi_uniffi_yttrium_rust_future_complete_rust_buffer(future, continuation) },
            { future -> UniffiLib.INSTANCE.ffi_uniffi_yttrium_rust_future_free_rust_buffer(future) },
            // lift function
            { FfiConverterTypeEip1559Estimation.lift(it) },
            // Error FFI converter
            FfiException.ErrorHandler,
        )
    }


    // Lowers the route response and currency with uniffi.yttrium converters and decodes the result
    // as UiFields from that same package.
    @Throws(FfiException::class)
    @Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE")
    override suspend fun `getUiFields`(`routeResponse`: PrepareResponseAvailable, `currency`: Currency) : UiFields {

        return uniffiRustCallAsync(
            callWithPointer {
                UniffiLib.INSTANCE.uniffi_uniffi_yttrium_fn_method_chainabstractionclient_get_ui_fields(
                    it,
                    FfiConverterTypePrepareResponseAvailable.lower(`routeResponse`),FfiConverterTypeCurrency.lower(`currency`),
                )
            },
            { future, callback, continuation -> UniffiLib.INSTANCE.ffi_uniffi_yttrium_rust_future_poll_rust_buffer(future, callback, continuation) },
            { future, continuation ->
                // Re-wrap the buffer as the other package's RustBuffer so its converter can lift it
                val buffer = UniffiLib.INSTANCE.ffi_uniffi_yttrium_rust_future_complete_rust_buffer(future, continuation)
                // Copies capacity, length and data pointer into a uniffi.yttrium.RustBuffer,
                // widening capacity and len to ULong for its create method.
                uniffi.yttrium.RustBuffer.create(buffer.capacity.toULong(), buffer.len.toULong(), buffer.data)
            },
            { future -> UniffiLib.INSTANCE.ffi_uniffi_yttrium_rust_future_free_rust_buffer(future) },
            // lift function
            { FfiConverterTypeUiFields.lift(it) },
            // Error FFI converter
            FfiException.ErrorHandler,
        )
    }


    // Lowers the chain id, the sender and a uniffi.yttrium Call, and decodes the reply with the
    // PrepareResponse converter from that package.
    @Throws(FfiException::class)
    @Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE")
    override suspend fun `prepare`(`chainId`: kotlin.String, `from`: kotlin.String, `call`: Call) : PrepareResponse {

        return uniffiRustCallAsync(
            callWithPointer {
                UniffiLib.INSTANCE.uniffi_uniffi_yttrium_fn_method_chainabstractionclient_prepare(
                    it,
                    FfiConverterString.lower(`chainId`),FfiConverterString.lower(`from`),FfiConverterTypeCall.lower(`call`),
                )
            },
            { future, callback, continuation -> UniffiLib.INSTANCE.ffi_uniffi_yttrium_rust_future_poll_rust_buffer(future, callback, continuation) },
            { future, continuation ->
                val buffer = UniffiLib.INSTANCE.ffi_uniffi_yttrium_rust_future_complete_rust_buffer(future, continuation)
                // Same re-wrap as in getUiFields, needed because FfiConverterTypePrepareResponse
                // reads the uniffi.yttrium buffer type.
                uniffi.yttrium.RustBuffer.create(buffer.capacity.toULong(), buffer.len.toULong(), buffer.data)
            },
            { future -> UniffiLib.INSTANCE.ffi_uniffi_yttrium_rust_future_free_rust_buffer(future) },
            // lift function
            { FfiConverterTypePrepareResponse.lift(it) },
            // Error FFI converter
            FfiException.ErrorHandler,
        )
    }


    /**
     * Checks the status of a cross-chain tx
     */
    @Throws(FfiException::class)
    @Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE")
    override suspend fun `status`(`orchestrationId`: kotlin.String) : StatusResponse {

        return uniffiRustCallAsync(
            callWithPointer {
                UniffiLib.INSTANCE.uniffi_uniffi_yttrium_fn_method_chainabstractionclient_status(
                    it,
                    FfiConverterString.lower(`orchestrationId`),
                )
            },
            { future, callback, continuation -> UniffiLib.INSTANCE.ffi_uniffi_yttrium_rust_future_poll_rust_buffer(future, callback, continuation) },
            { future, continuation ->
                val buffer = UniffiLib.INSTANCE.ffi_uniffi_yttrium_rust_future_complete_rust_buffer(future, continuation)
                // Re-wrapped for FfiConverterTypeStatusResponse, which reads the uniffi.yttrium
                // buffer type.
                uniffi.yttrium.RustBuffer.create(buffer.capacity.toULong(), buffer.len.toULong(), buffer.data)
            },
            { future -> UniffiLib.INSTANCE.ffi_uniffi_yttrium_rust_future_free_rust_buffer(future) },
            // lift function
            { FfiConverterTypeStatusResponse.lift(it) },
            // Error FFI converter
            FfiException.ErrorHandler,
        )
    }


    /**
     * Waits for the completion of a cross-chain tx with polling
     */
    @Throws(FfiException::class)
    @Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE")
    override suspend fun `waitForSuccessWithTimeout`(`orchestrationId`: kotlin.String, `checkIn`: kotlin.ULong, `timeout`: kotlin.ULong) : StatusResponseCompleted {

        // checkIn and timeout cross the FFI boundary as unsigned longs; this code does not define
        // their unit, and the polling happens on the native side.
        return uniffiRustCallAsync(
            callWithPointer {
                UniffiLib.INSTANCE.uniffi_uniffi_yttrium_fn_method_chainabstractionclient_wait_for_success_with_timeout(
                    it,
                    FfiConverterString.lower(`orchestrationId`),FfiConverterULong.lower(`checkIn`),FfiConverterULong.lower(`timeout`),
                )
            },
            { future, callback, continuation -> UniffiLib.INSTANCE.ffi_uniffi_yttrium_rust_future_poll_rust_buffer(future, callback, continuation) },
            { future, continuation ->
                val buffer = UniffiLib.INSTANCE.ffi_uniffi_yttrium_rust_future_complete_rust_buffer(future, continuation)
                // Re-wrapped so the uniffi.yttrium completed-status converter can read it.
                uniffi.yttrium.RustBuffer.create(buffer.capacity.toULong(), buffer.len.toULong(), buffer.data)
            },
            { future -> UniffiLib.INSTANCE.ffi_uniffi_yttrium_rust_future_free_rust_buffer(future) },
            // lift function
            { FfiConverterTypeStatusResponseCompleted.lift(it) },
            // Error FFI converter
            FfiException.ErrorHandler,
        )
    }




    /**
     * @suppress
     */
    internal inline fun <R> callWithPointer(block: (ptr: Pointer) -> R): R {
        // Check and increment the call counter, to keep the object alive.
        // This needs a compare-and-set retry loop in case of concurrent updates.
        do {
            // Reads the count on every retry, because another thread may change it between the
            // checks and the compare-and-set.
            val c = this.callCounter.get()
            // Zero means the last reference was already released and the native object freed, so
            // the stored pointer must not be used.
            if (c == 0L) {
                throw IllegalStateException("${javaClass.simpleName} object has already been destroyed")
            }
            // Stops c + 1 from wrapping to a negative count, which would break the zero check.
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${javaClass.simpleName} call counter would overflow")
            }
        } while (! this.callCounter.compareAndSet(c, c + 1L))
        // Now we can safely do the method call without the pointer being freed concurrently.
        try {
            // The block gets a fresh pointer from uniffiClonePointer rather than the stored one,
            // and the clone happens while the raised count keeps the object alive.
            return block(this.uniffiClonePointer())
        } finally {
            // This decrement always matches the increment we performed above.
            if (this.callCounter.decrementAndGet() == 0L) {
                // Reached when destroy ran while this block was executing; the freeing then
                // happens here, after the block has finished with the pointer.
                cleanable.clean()
            }
        }
    }

    // Use a static inner class instead of a closure so as not to accidentally
    // capture `this` as part of the cleanable's action.
    protected class UniffiCleanAction(private val pointer: Pointer?) : Runnable {
        /**
         * The pointer is null for NoPointer instances, so run does nothing for them.
         */
        override fun run() {
            pointer?.let { ptr ->
                uniffiRustCall { status ->
                    UniffiLib.INSTANCE.uniffi_uniffi_yttrium_fn_free_chainabstractionclient(ptr, status)
                }
            }
        }
    }

    // The first call drops the owning count. It frees the object at once only if no
    // callWithPointer block is running; otherwise the last such block frees it.
    override fun destroy() {
        // Only allow a single call to this method.
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // This decrement always matches the initial count of 1 given at creation time.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable.clean()
            }
        }
    }

    // Lets the object be used with Kotlin use and Java try-with-resources through AutoCloseable,
    // with the same single-release behaviour as destroy.
    @Synchronized
    override fun close() {
        this.destroy()
    }

    // Throws NullPointerException for NoPointer instances; the trailing !! asserts that the native
    // clone call returned a pointer.
    fun uniffiClonePointer(): Pointer {
        return uniffiRustCall() { status ->
            UniffiLib.INSTANCE.uniffi_uniffi_yttrium_fn_clone_chainabstractionclient(pointer!!, status)
        }!!
    }

    
    companion object
    
}
