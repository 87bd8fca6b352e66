package app.ui.focus;

import app.graphics.ColorValue;

public abstract class ColorDefaults {
    /**
     * Shared fallback color with constant components.
     */
    public static final ColorValue DEFAULT_COLOR = new ColorValue(0.1f, 0.1f, 0.0f, 1.0f);
}
