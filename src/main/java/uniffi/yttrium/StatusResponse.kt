/*
 * Closed set of three status outcomes: Completed, Error and Pending. Each wraps its own record in
 * an immutable v1, so a when over StatusResponse can be exhaustive.
 */
package uniffi.yttrium

sealed class StatusResponse {
    data class Completed(val v1: uniffi.yttrium.StatusResponseCompleted
    ) : StatusResponse() {
        companion object
    }
    
    data class Error(val v1: uniffi.yttrium.StatusResponseError
    ) : StatusResponse() {
        companion object
    }
    
    data class Pending(val v1: uniffi.yttrium.StatusResponsePending
    ) : StatusResponse() {
        companion object
    }
    
    companion object
}
