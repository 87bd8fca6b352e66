// Stands in for a library's response and error callback, under the names the decompiled code gives them (no
// mapping in shared/names): what app.dispatch.DispatchTask kinds 0, 20 and 21 hand on.
package app.results

open class Response(val body: Any?)

fun interface ResultCallback {
    fun onError(error: Any?)
}
