package uniffi.yttrium

import com.sun.jna.Pointer

// Client.with4337Urls and withRpcOverrides only lift the returned pointer into a new Client.
object FfiConverterTypeClient {
    /**
     * Wraps the pointer exactly as returned, without cloning it.
     */
    fun lift(value: Pointer): Client = Client(value)
}
