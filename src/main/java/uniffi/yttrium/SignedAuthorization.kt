/*
 * Mutable value holder pairing an FfiAuthorization with its signature string.
 */
package uniffi.yttrium

data class SignedAuthorization (
    var `auth`: uniffi.yttrium.FfiAuthorization, 
    var `signature`: kotlin.String
) {
    
    companion object
}
