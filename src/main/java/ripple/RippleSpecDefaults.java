/*
 * Shared animation spec: a TweenSpec of 15 milliseconds with no delay and linear easing, built
 * once at class load.
 */
package ripple;

public abstract class RippleSpecDefaults {
    public static final androidx.compose.animation.core.TweenSpec defaultSpec;

    static {
        androidx.compose.animation.core.TweenSpec tweenSpec = new androidx.compose.animation.core.TweenSpec(15, 0, androidx.compose.animation.core.EasingKt.getLinearEasing());
        defaultSpec = tweenSpec;
    }
}
