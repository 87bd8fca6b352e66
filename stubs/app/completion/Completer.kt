// Stands in for a library's result sink interface, under the name the decompiled code gives it (no mapping
// in shared/names): completes with a value or fails, as app.dispatch.DispatchTask kind 8 uses it.
package app.completion

interface Completer {
    fun complete(value: Any?)

    fun fail(error: Exception)
}
