/*
 * Builds the ripple indication for an interaction source. a turns the color field into a colour
 * state, picks one of two RippleTheme alpha presets, and builds a RippleIndicationInstance from
 * those states, the bounded flag, the radius and a view group from ViewHelpers.rootGroupOf. It
 * stores that instance in the composer so later calls reuse it. A RippleEffectLambda for the
 * source and the instance is stored the same way and passed on with both. equals and hashCode use
 * bounded, radius and color.
 */
package ripple;

import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public final class RippleIndicationFactory
implements t.X_2 {
    public final boolean bounded;
    /**
     * NaN means no fixed radius; RippleIndicationInstance then derives the radius from the drawn
     * size.
     */
    public final float radius;
    public final P.Y_2 color;

    public RippleIndicationFactory(boolean bounded, float radius, P.Y_2 color) {
        this.bounded = bounded;
        this.radius = radius;
        this.color = color;
    }

    @Override
    public t.Y_2 a(x.k_2 interactionSource, P.q_2 composer) {
        composer.Y(988743187);
        RippleConfiguration rippleConfiguration = (RippleConfiguration)composer.l(RippleTheme.defaultColorProvider);
        long colorValue;
        // 16L marks an unspecified color
        if (((i0.w_2)this.color.getValue()).a != 16L) {
            composer.Y(-303571590);
            composer.r(false);
            colorValue = ((i0.w_2)this.color.getValue()).a;
        } else {
            composer.Y(-303521246);
            composer.Y(2042140174);
            // With no color given, i0.w_2.b is used in its place.
            colorValue = i0.w_2.b;
            i0.O_2.q(colorValue);
            composer.r(false);
            composer.r(false);
        }
        P.Y_2 rippleTransitionState = P.d.I(new i0.w_2(colorValue), composer);
        composer.Y(-1629816343);
        // The preset is chosen from i0.w_2.b, not from colorValue. A value above 0.5 gives
        // focusedRippleAlpha (pressed 0.24); otherwise the result is hoveredRippleAlpha (pressed
        // 0.12).
        RippleAlpha rippleAlpha = (double)i0.O_2.q(i0.w_2.b) > 0.5 ? RippleTheme.focusedRippleAlpha : RippleTheme.hoveredRippleAlpha;
        composer.r(false);
        P.Y_2 buttonPressedTransitionState = P.d.I(rippleAlpha, composer);
        composer.Y(331259447);
        View view = (View)composer.l(AndroidCompositionLocals_androidKt.f);
        ViewGroup viewGroup = ViewHelpers.rootGroupOf(view);
        boolean n3 = composer.g(interactionSource) | composer.g(this) | composer.g(viewGroup);
        Object object = composer.N();
        P.T_2 empty = P.l_2.a;
        // A new instance is built when any of the three composer.g checks is true or the stored
        // slot equals P.l_2.a. Otherwise the stored object is reused, keeping its host and
        // animation state.
        if (n3 || object == empty) {
            RippleIndicationInstance rippleIndicationInstance = new RippleIndicationInstance(this.bounded, this.radius, rippleTransitionState, buttonPressedTransitionState, viewGroup);
            composer.i0(rippleIndicationInstance);
            object = rippleIndicationInstance;
        }
        RippleIndicationInstance instance = (RippleIndicationInstance)object;
        composer.r(false);
        boolean object2 = composer.g(interactionSource) | composer.i(instance);
        Object object3 = composer.N();
        // The effect lambda is rebuilt under the same kind of rule, this time checking
        // interactionSource and instance.
        if (object2 || object3 == empty) {
            Object rippleEffectLambda = new RippleEffectLambda(interactionSource, instance, null);
            object3 = rippleEffectLambda;
            composer.i0(rippleEffectLambda);
        }
        P.I_2.e(instance, interactionSource, (M6.o_2)object3, composer);
        composer.r(false);
        return instance;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof RippleIndicationFactory)) {
            return false;
        }
        RippleIndicationFactory rippleIndicationFactory = (RippleIndicationFactory)object;
        if (this.bounded != rippleIndicationFactory.bounded) {
            return false;
        }
        if (!V0.e_2.a(this.radius, rippleIndicationFactory.radius)) {
            return false;
        }
        return this.color.equals(rippleIndicationFactory.color);
    }

    @Override
    public int hashCode() {
        int n = Boolean.hashCode(this.bounded) * 31;
        int n2 = p3.c_2.d(this.radius, n, 31);
        return this.color.hashCode() + n2;
    }
}
