/*
 * Mutable value holder for an unsigned 64-bit createdAt value and an error string.
 */
package uniffi.yttrium

data class StatusResponseError (
    var `createdAt`: kotlin.ULong, 
    var `error`: kotlin.String
) {
    
    companion object
}
