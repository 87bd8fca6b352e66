/*
 * Mutable value holder carrying one createdAt value as an unsigned 64-bit number.
 */
package uniffi.yttrium

data class StatusResponseCompleted (
    var `createdAt`: kotlin.ULong
) {
    
    companion object
}
