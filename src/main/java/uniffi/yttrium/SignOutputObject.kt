/*
 * Mutable value holder bundling a SignOutputToSign with its SignStep3Params; equality compares
 * both fields.
 */
package uniffi.yttrium

data class SignOutputObject (
    var `toSign`: uniffi.yttrium.SignOutputToSign, 
    var `signStep3Params`: uniffi.yttrium.SignStep3Params
) {
    
    companion object
}
