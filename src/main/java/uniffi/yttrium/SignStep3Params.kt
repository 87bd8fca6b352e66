/*
 * Mutable value holder pairing a signature string with its DoSendTransactionParams.
 */
package uniffi.yttrium

data class SignStep3Params (
    var `signature`: kotlin.String, 
    var `doSendTransactionParams`: uniffi.yttrium.DoSendTransactionParams
) {
    
    companion object
}
