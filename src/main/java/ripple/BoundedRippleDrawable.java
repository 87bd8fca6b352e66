/*
 * A platform RippleDrawable whose boundedness is fixed at construction. Its projected state is
 * switched on only around the dirty-bounds computation, and only for unbounded instances.
 */
package ripple;

import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.RippleDrawable;

public final class BoundedRippleDrawable extends RippleDrawable {
    public Integer maxRadius;
    public boolean projected;
    public androidx.compose.ui.graphics.Color color;
    public final boolean bounded;

    public BoundedRippleDrawable(boolean boundedRipple) {
        // Bounded ripples get a ColorDrawable as the mask layer, which clips the ripple to the
        // drawable bounds; unbounded ones get no mask.
        super(ColorStateList.valueOf((int)-16777216), null, boundedRipple ? new ColorDrawable(-1) : null);
        this.bounded = boundedRipple;
    }

    /** Unbounded ripples report themselves projected only while the dirty bounds are computed. */
    @Override
    public final Rect getDirtyBounds() {
        if (!this.bounded) {
            this.projected = true;
        }
        Rect rect = super.getDirtyBounds();
        // Cleared after every super call, so isProjected returns false at all other times,
        // including for bounded instances.
        this.projected = false;
        return rect;
    }

    @Override
    public final boolean isProjected() {
        return this.projected;
    }
}
