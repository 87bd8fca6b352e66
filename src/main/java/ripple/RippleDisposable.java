/*
 * One-method release contract; RippleIndicationInstance implements it by clearing its current
 * ripple animation.
 */
package ripple;

public interface RippleDisposable {
    void dispose();
}
