/*
 * Native struct for a future that produces no result, so only the call status is returned.
 */
package uniffi.uniffi_yttrium

import com.sun.jna.Structure

/**
 * Because there is a single field, the layout is just the status struct.
 */
@Structure.FieldOrder("callStatus")
internal open class UniffiForeignFutureStructVoid(
    @JvmField internal var callStatus: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(),
) : Structure() {
    /**
     * Copies only callStatus, since there is no value to transfer.
     */
    internal fun uniffiSetValue(other: UniffiForeignFutureStructVoid) {
        callStatus = other.callStatus
    }

    /**
     * Subclass that JNA passes by value.
     */
    internal class UniffiByValue(
        callStatus: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(),
    ) : UniffiForeignFutureStructVoid(callStatus), Structure.ByValue
}
