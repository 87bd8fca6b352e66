// Stands in for a text callback of a library the decompiled code names under this name (no mapping in
// shared/names): what app.dispatch.DispatchTask kind 5 hands a string to.
package app.callbacks

fun interface TextListener {
    fun invoke(text: String)
}
