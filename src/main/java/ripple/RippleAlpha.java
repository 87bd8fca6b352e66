/*
 * Immutable value holding the four ripple alpha levels for the dragged, focused, hovered and
 * pressed states. Equality, hashing and text are all built from the four fields in that order.
 */
package ripple;

public final class RippleAlpha {
    public final float draggedAlpha;
    public final float focusedAlpha;
    public final float hoveredAlpha;
    public final float pressedAlpha;

    public RippleAlpha(float draggedAlpha, float focusedAlpha, float hoveredAlpha, float pressedAlpha) {
        this.draggedAlpha = draggedAlpha;
        this.focusedAlpha = focusedAlpha;
        this.hoveredAlpha = hoveredAlpha;
        this.pressedAlpha = pressedAlpha;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof RippleAlpha)) {
            return false;
        }
        RippleAlpha rippleAlpha = (RippleAlpha)object;
        if (this.draggedAlpha != rippleAlpha.draggedAlpha) {
            return false;
        }
        if (this.focusedAlpha != rippleAlpha.focusedAlpha) {
            return false;
        }
        if (this.hoveredAlpha != rippleAlpha.hoveredAlpha) {
            return false;
        }
        return this.pressedAlpha == rippleAlpha.pressedAlpha;
    }

    @Override
    public int hashCode() {
        // Folds the Float hashes in the same order equals checks them: h = ((dragged*31 +
        // focused)*31 + hovered)*31 + pressed. Keep it in step with equals when fields change.
        int n = Float.hashCode(this.draggedAlpha) * 31;
        int n2 = (Float.hashCode(this.focusedAlpha) + n) * 31;
        int n3 = (Float.hashCode(this.hoveredAlpha) + n2) * 31;
        return Float.hashCode(this.pressedAlpha) + n3;
    }

    @Override
    public String toString() {
        // RippleAlpha(0.16f, 0.24f, 0.08f, 0.24f) prints as RippleAlpha(draggedAlpha=0.16,
        // focusedAlpha=0.24, hoveredAlpha=0.08, pressedAlpha=0.24).
        StringBuilder stringBuilder = new StringBuilder("RippleAlpha(draggedAlpha=");
        stringBuilder.append(this.draggedAlpha);
        stringBuilder.append(", focusedAlpha=");
        stringBuilder.append(this.focusedAlpha);
        stringBuilder.append(", hoveredAlpha=");
        stringBuilder.append(this.hoveredAlpha);
        stringBuilder.append(", pressedAlpha=");
        stringBuilder.append(this.pressedAlpha);
        return stringBuilder.append(')').toString();
    }
}
