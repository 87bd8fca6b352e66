/*
 * Per-source ripple state that draws the ripple and hands its view back when done. b measures the
 * content, fixes the pixel radius, draws rippleNode, and updates and draws any current animation.
 * a and c both clear the animation state. If a host is attached and tracks this instance, they
 * also finish its RippleAnimation, drop it from both tracker maps and return it to the host's
 * pool.
 */
package ripple;

import android.view.ViewGroup;

import java.util.LinkedHashMap;

public final class RippleIndicationInstance
implements P.x0,
RippleDisposable,
t.Y_2 {
    /**
     * Null until assigned elsewhere; while it is null, a and c do nothing.
     */
    public RippleHost host;
    public final boolean bounded;
    public final RippleNode rippleNode;
    /**
     * Same value as bounded; b uses this copy for radiusPx and uses bounded for the drawn radius.
     */
    public final boolean boundedCopy;
    public final float radius;
    public final P.Y_2 colorState;
    public final P.Y_2 alphaState;
    public final ViewGroup container;
    public final P.f0_2 rippleAnimation;
    public final P.f0_2 enabledState;
    public long size;
    /**
     * Pixel radius set by every b call; it stays -1 until the first one.
     */
    public int radiusPx;
    public final A.E_2 onInvalidate;

    public RippleIndicationInstance(boolean isClicked, float transmitterUpdateState, P.Y_2 rippleTransitionState, P.Y_2 buttonPressedTransitionState, ViewGroup viewGroup) {
        this.boundedCopy = isClicked;
        this.bounded = isClicked;
        this.rippleNode = new RippleNode(isClicked, new A.U_2(buttonPressedTransitionState, 3));
        this.radius = transmitterUpdateState;
        this.colorState = rippleTransitionState;
        this.alphaState = buttonPressedTransitionState;
        this.container = viewGroup;
        this.rippleAnimation = P.d.E(null, P.T_2.h0);
        this.enabledState = P.d.E(true, P.T_2.h0);
        this.size = 0L;
        this.radiusPx = -1;
        this.onInvalidate = new A.E_2(this, 21);
    }

    @Override
    public void d() {
    }

    @Override
    public void dispose() {
        // While the state is null, b skips updating and drawing an animation until a new one is
        // set.
        this.rippleAnimation.setValue(null);
    }

    /** Hands this instance's ripple view back to the host's pool. */
    @Override
    public void a() {
        RippleHost rippleHost = this.host;
        if (rippleHost != null) {
            this.dispose();
            t2.r_2 taggedPayload = rippleHost.tracker;
            // The tracker's s map goes from instance to animation, and X goes from animation to
            // its disposable. Both entries are removed before the animation is pooled, and a
            // missing entry leaves the pool untouched.
            RippleAnimation rippleAnimation = (RippleAnimation)((LinkedHashMap)taggedPayload.s).get(this);
            if (rippleAnimation != null) {
                rippleAnimation.finish();
                LinkedHashMap linkedHashMap = (LinkedHashMap)taggedPayload.s;
                RippleAnimation rippleAnimation2 = (RippleAnimation)linkedHashMap.get(this);
                if (rippleAnimation2 != null) {
                    RippleDisposable rippleDisposable = (RippleDisposable)((LinkedHashMap)taggedPayload.X).remove(rippleAnimation2);
                }
                linkedHashMap.remove(this);
                rippleHost.pool.add(rippleAnimation);
            }
        }
    }

    /** Hands this instance's ripple view back to the host's pool. */
    @Override
    public void c() {
        RippleHost rippleHost = this.host;
        if (rippleHost != null) {
            this.dispose();
            t2.r_2 taggedPayload = rippleHost.tracker;
            RippleAnimation rippleAnimation = (RippleAnimation)((LinkedHashMap)taggedPayload.s).get(this);
            if (rippleAnimation != null) {
                rippleAnimation.finish();
                LinkedHashMap linkedHashMap = (LinkedHashMap)taggedPayload.s;
                RippleAnimation rippleAnimation2 = (RippleAnimation)linkedHashMap.get(this);
                if (rippleAnimation2 != null) {
                    RippleDisposable rippleDisposable = (RippleDisposable)((LinkedHashMap)taggedPayload.X).remove(rippleAnimation2);
                }
                linkedHashMap.remove(this);
                rippleHost.pool.add(rippleAnimation);
            }
        }
    }

    @Override
    public void b(A0.J_2 drawContext) {
        float f;
        k0.b_2 contentScope = drawContext.e;
        this.size = contentScope.h();
        // With a NaN radius, the size decides it: a 30 by 40 size gives 25, plus 10 scaled by
        // density when bounded, so 45 at density 2. Otherwise the fixed radius is converted with
        // contentScope.d0.
        if (Float.isNaN(this.radius)) {
            f = RippleSizes.radiusFor(drawContext, this.boundedCopy, contentScope.h());
            int n = O6.a_2.m0(f);
            this.radiusPx = n;
        } else {
            f = this.radius;
            int n = contentScope.d0(f);
            this.radiusPx = n;
        }
        long l = ((i0.w_2)this.colorState.getValue()).a;
        float alpha = ((RippleAlpha)this.alphaState.getValue()).pressedAlpha;
        drawContext.a();
        float f2 = this.radius;
        // The drawn radius is worked out again from the same inputs, as a float through
        // drawContext.Y when the radius is fixed, rather than reusing radiusPx.
        f = Float.isNaN(f2) ? RippleSizes.radiusFor(drawContext, this.bounded, contentScope.h()) : drawContext.Y(f2);
        this.rippleNode.draw(drawContext, f, l);
        i0.t_2 canvas = contentScope.s.r();
        boolean bl = (Boolean)this.enabledState.getValue();
        RippleAnimation rippleAnimation = (RippleAnimation)this.rippleAnimation.getValue();
        // Alpha is the current preset's pressedAlpha, so with the factory's presets an active
        // animation uses 0.24 or 0.12.
        if (rippleAnimation != null) {
            rippleAnimation.update(alpha, contentScope.h(), l);
            rippleAnimation.draw(i0.e_2.a(canvas));
        }
    }
}
