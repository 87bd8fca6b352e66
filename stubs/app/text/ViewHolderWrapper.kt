// Stands in for compose-ui's Android-only holder of an embedded view (not on Maven Central), as
// DispatchingAction kinds 3 and 4 call it: reset then refresh on reuse, close on release.
package app.text

interface ViewHolderWrapper {
    fun reset()

    fun refresh()

    fun close()
}
