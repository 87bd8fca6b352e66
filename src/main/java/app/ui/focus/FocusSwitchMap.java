package app.ui.focus;

// Holder for generated enum switch tables.
public abstract class FocusSwitchMap {
}
