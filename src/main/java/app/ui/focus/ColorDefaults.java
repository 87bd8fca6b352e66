/*
 * Holds one shared cubic Bezier easing with control points 0.1, 0.1, 0, 1.
 */
package app.ui.focus;

import androidx.compose.animation.core.CubicBezierEasing;

public abstract class ColorDefaults {
    public static final CubicBezierEasing DEFAULT_COLOR = new CubicBezierEasing(0.1f, 0.1f, 0.0f, 1.0f);
}
