/*
 * Mutable value holder for two unsigned 64-bit values, createdAt and checkIn.
 */
package uniffi.yttrium

data class StatusResponsePending (
    var `createdAt`: kotlin.ULong, 
    var `checkIn`: kotlin.ULong
) {
    
    companion object
}
