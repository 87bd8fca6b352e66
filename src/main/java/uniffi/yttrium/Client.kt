package uniffi.yttrium

import com.sun.jna.Pointer
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

open class Client : Disposable, AutoCloseable, ClientInterface {
    private val wasDestroyed: AtomicBoolean = AtomicBoolean(false)
    /**
     * Starts at 1 for the owner's own reference, which destroy() drops. Each call adds 1 while it
     * runs, and the Rust object is freed only when the count reaches 0. So destroying during a
     * call defers the free until that call finishes.
     */
    private val callCounter: AtomicLong = AtomicLong(1)

    constructor(pointer: Pointer) {
        this.pointer = pointer
        // The clean action captures only the pointer, not this Client, so registering it does not
        // keep the Client reachable.
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(pointer))
    }

    /**
     * Creates an object without a connected Rust object. Any attempt to actually use
     * an object constructed this way will fail.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(noPointer: NoPointer) {
        this.pointer = null
        // `pointer` was just set to null, so this action has nothing to free and run() does
        // nothing.
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(pointer))
    }
    /**
     * Delegates to the Pointer constructor, so the new Rust object gets the initial count of 1 and
     * a cleaner registration.
     */
    constructor(projectId: kotlin.String) :
        this(
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_yttrium_fn_constructor_client_new(
        FfiConverterString.lower(projectId),_status)
})
    val pointer: Pointer?
    val cleanable: UniffiCleaner.Cleanable

    /**
     * destroy() already runs at most once through wasDestroyed, so repeated close() calls are
     * harmless.
     */
    @Synchronized
    override fun close() {
        // Call `destroy` to clean this object
        destroy()
    }

    @Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE")
    
    override suspend fun createSponsoredUserOp(chainId: kotlin.String, `from`: kotlin.String, `calls`: List<Call>): PreparedSend {
        // Check and increment the call counter, retrying on concurrent updates
        do {
            // A count of 0 means destroy() ran and the last reference was released, so the pointer
            // may already be freed.
            val count = callCounter.get()
            if (count == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            // Refuses to add past Long.MAX_VALUE, which would wrap to a negative count and break
            // the zero test.
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (!callCounter.compareAndSet(count, count + 1L))
        val future: Long
        // Suspend and call the scaffolding function 
        try {
            // The counter guards only this synchronous call that starts the future. It is released
            // in the finally below, before the future is awaited, and Rust receives a cloned
            // handle rather than the stored pointer.
            future = 
    UniffiLib.INSTANCE.uniffi_yttrium_fn_method_client_create_sponsored_user_op(
        uniffiClonePointer(),FfiConverterString.lower(chainId),
FfiConverterString.lower(`from`),
FfiConverterSequenceTypeCall.lower(`calls`),
        
    )
    
        } finally {
            // This decrement always matches the increment we performed above.
            if (callCounter.decrementAndGet() == 0L) {
                // Reached only when destroy() ran while this call held a count, so this call
                // performs the deferred free.
                cleanable.clean()
            }
        }
        return uniffiRustCallAsync(
            future,
            { future, callback, continuation -> UniffiLib.INSTANCE.ffi_yttrium_rust_future_poll_rust_buffer(future, callback, continuation) },
            { future, continuation -> UniffiLib.INSTANCE.ffi_yttrium_rust_future_complete_rust_buffer(future, continuation) },
            { future -> UniffiLib.INSTANCE.ffi_yttrium_rust_future_free_rust_buffer(future) },
            // lift function
            { FfiConverterTypePreparedSend.lift(it) },
            // Error FFI converter
            CreateSponsoredUserOpException.ErrorHandler,
        )
    }
    

    /**
     * Access the pointer for this object, given a block to run.
     */
    internal inline fun <R> callWithPointer(block: (ptr: Pointer) -> R): R {
        // Check and increment the call counter, retrying on concurrent updates
        do {
            val count = callCounter.get()
            if (count == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (!callCounter.compareAndSet(count, count + 1L))
        try {
            // The block receives a clone, never the stored pointer itself.
            return block(this.uniffiClonePointer())
        } finally {
            // This decrement always matches the increment we performed above.
            if (callCounter.decrementAndGet() == 0L) {
                // Same deferred free as in the suspend methods: the last in-flight call after
                // destroy() frees the object.
                cleanable.clean()
            }
        }
    }

    /**
     * Destroy this object
     *
     * It's safe to call this multiple times, though it will not do anything after the first time.
     *
     * This is exposed via [Disposable] to enable the standard pattern of handling objects that
     * need deterministic cleanup
     */
    override fun destroy() {
        // Only allow a single call to this method.
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // This decrement always matches the initial count of 1 given at creation time.
            if (this.callCounter.decrementAndGet() == 0L) {
                // With no call in flight the count drops from 1 to 0 and the object is freed now.
                // Otherwise the last running call frees it.
                cleanable.clean()
            }
        }
    }

    @Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE")
    
    override suspend fun prepare(chainId: kotlin.String, `from`: kotlin.String, `calls`: List<Call>): PreparedGasAbstraction {
        // Check and increment the call counter, retrying on concurrent updates
        do {
            val count = callCounter.get()
            if (count == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (!callCounter.compareAndSet(count, count + 1L))
        val future: Long
        // Suspend and call the scaffolding function 
        try {
            future = 
    UniffiLib.INSTANCE.uniffi_yttrium_fn_method_client_prepare(
        uniffiClonePointer(),FfiConverterString.lower(chainId),
FfiConverterString.lower(`from`),
FfiConverterSequenceTypeCall.lower(`calls`),
        
    )
    
        } finally {
            // This decrement always matches the increment we performed above.
            if (callCounter.decrementAndGet() == 0L) {
                cleanable.clean()
            }
        }
        return uniffiRustCallAsync(
            future,
            { future, callback, continuation -> UniffiLib.INSTANCE.ffi_yttrium_rust_future_poll_rust_buffer(future, callback, continuation) },
            { future, continuation -> UniffiLib.INSTANCE.ffi_yttrium_rust_future_complete_rust_buffer(future, continuation) },
            { future -> UniffiLib.INSTANCE.ffi_yttrium_rust_future_free_rust_buffer(future) },
            // lift function
            { FfiConverterTypePreparedGasAbstraction.lift(it) },
            // Error FFI converter
            PrepareException.ErrorHandler,
        )
    }
    

    @Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE")
    
    override suspend fun prepareDeploy(authSig: SignedAuthorization, params: PrepareDeployParams, `sponsor`: kotlin.String?): PreparedSend {
        // Check and increment the call counter, retrying on concurrent updates
        do {
            val count = callCounter.get()
            if (count == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (!callCounter.compareAndSet(count, count + 1L))
        val future: Long
        // Suspend and call the scaffolding function 
        try {
            future = 
    UniffiLib.INSTANCE.uniffi_yttrium_fn_method_client_prepare_deploy(
        uniffiClonePointer(),FfiConverterTypeSignedAuthorization.lower(authSig),
FfiConverterTypePrepareDeployParams.lower(params),
FfiConverterOptionalTypePrivateKeySigner.lower(`sponsor`),
        
    )
    
        } finally {
            // This decrement always matches the increment we performed above.
            if (callCounter.decrementAndGet() == 0L) {
                cleanable.clean()
            }
        }
        return uniffiRustCallAsync(
            future,
            { future, callback, continuation -> UniffiLib.INSTANCE.ffi_yttrium_rust_future_poll_rust_buffer(future, callback, continuation) },
            { future, continuation -> UniffiLib.INSTANCE.ffi_yttrium_rust_future_complete_rust_buffer(future, continuation) },
            { future -> UniffiLib.INSTANCE.ffi_yttrium_rust_future_free_rust_buffer(future) },
            // lift function
            { FfiConverterTypePreparedSend.lift(it) },
            // Error FFI converter
            PrepareDeployException.ErrorHandler,
        )
    }
    

    @Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE")
    
    override suspend fun send(signature: kotlin.String, params: SendParams): kotlin.String {
        // Check and increment the call counter, retrying on concurrent updates
        do {
            val count = callCounter.get()
            if (count == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (!callCounter.compareAndSet(count, count + 1L))
        val future: Long
        // Suspend and call the scaffolding function 
        try {
            future = 
    UniffiLib.INSTANCE.uniffi_yttrium_fn_method_client_send(
        uniffiClonePointer(),FfiConverterString.lower(signature),
FfiConverterTypeSendParams.lower(params),
        
    )
    
        } finally {
            // This decrement always matches the increment we performed above.
            if (callCounter.decrementAndGet() == 0L) {
                cleanable.clean()
            }
        }
        return uniffiRustCallAsync(
            future,
            { future, callback, continuation -> UniffiLib.INSTANCE.ffi_yttrium_rust_future_poll_rust_buffer(future, callback, continuation) },
            { future, continuation -> UniffiLib.INSTANCE.ffi_yttrium_rust_future_complete_rust_buffer(future, continuation) },
            { future -> UniffiLib.INSTANCE.ffi_yttrium_rust_future_free_rust_buffer(future) },
            // lift function
            { FfiConverterString.lift(it) },
            // Error FFI converter
            SendException.ErrorHandler,
        )
    }
    /**
     * For an object built with NoPointer, `pointer!!` throws NullPointerException here. Every
     * method reaches this call, which is why such objects cannot be used.
     */
    fun uniffiClonePointer(): Pointer {
        return uniffiRustCall() { status ->
            UniffiLib.INSTANCE.uniffi_yttrium_fn_clone_client(pointer!!, status)
        }
    }

    
    override fun with4337Urls(`bundlerUrl`: kotlin.String, `paymasterUrl`: kotlin.String): Client {
        return FfiConverterTypeClient.lift(
            callWithPointer {
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_yttrium_fn_method_client_with_4337_urls(
        it,
        FfiConverterString.lower(`bundlerUrl`),
        FfiConverterString.lower(`paymasterUrl`),
        _status)
}
            }
        )
    }
    

    
    override fun withRpcOverrides(`rpcOverrides`: Map<kotlin.String, kotlin.String>): Client {
        return FfiConverterTypeClient.lift(
            callWithPointer {
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_yttrium_fn_method_client_with_rpc_overrides(
        it,
        FfiConverterMapStringTypeUrl.lower(`rpcOverrides`),
        _status)
}
            }
        )
    }
    

    internal class UniffiCleanAction(
        private val pointer: Pointer?
    ) : Runnable {
        override fun run() {
            // A null pointer means no Rust object was attached, so there is nothing to free.
            pointer?.let { ptr ->
                uniffiRustCall { status ->
                    UniffiLib.INSTANCE.uniffi_yttrium_fn_free_client(ptr, status)
                }
            }
        }
    }

    companion object
    
}
