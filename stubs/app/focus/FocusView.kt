// Stands in for the focus side of compose-ui's Android-only AndroidComposeView (not on Maven Central), as
// DispatchingAction kinds 1 and 2 call it: a view that holds or clears focus and gives the focused rectangle.
package app.focus

interface FocusView {
    fun isFocused(): Boolean

    fun hasFocus(): Boolean

    fun clearFocus()

    /** The bounds of the focused node, or null when nothing is focused. */
    fun queryFocus(): androidx.compose.ui.geometry.Rect?
}
