// Stands in for Firebase components' Provider (com.google.firebase.inject.Provider, Google's Maven repository
// only), under the name the decompiled code gives it: a lazily made value.
package app.inject

fun interface ValueProvider {
    fun get(): Any?
}
