/*
 * Three constants: one focused state and two unfocused ones, empty and non-empty.
 */
package app.ui.focus;

public enum FocusState {
    Focused,
    UnfocusedEmpty,
    UnfocusedNotEmpty
}
