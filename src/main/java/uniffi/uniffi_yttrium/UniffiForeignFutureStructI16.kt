/*
 * Mirrors a native struct holding a signed 16-bit result and its call status, so JNA can read or
 * write it in native memory.
 */
package uniffi.uniffi_yttrium

import com.sun.jna.Structure

/**
 * Native layout order, which must match the native struct.
 */
@Structure.FieldOrder("returnValue", "callStatus")
internal open class UniffiForeignFutureStructI16(
    @JvmField internal var returnValue: Short = 0.toShort(),
    @JvmField internal var callStatus: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(),
) : Structure() {
    internal fun uniffiSetValue(other: UniffiForeignFutureStructI16) {
        returnValue = other.returnValue
        callStatus = other.callStatus
    }

    /**
     * JNA passes this subclass by value rather than by pointer.
     */
    internal class UniffiByValue(
        returnValue: Short = 0.toShort(),
        callStatus: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(),
    ) : UniffiForeignFutureStructI16(returnValue, callStatus), Structure.ByValue
}
