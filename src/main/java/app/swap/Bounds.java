/*
 * Holds an immutable pair of int bounds, min and max, with no check that min is at most max.
 */
package app.swap;

public final class Bounds {
    public final int min;
    public final int max;

    public Bounds(int min, int max) {
        this.min = min;
        this.max = max;
    }
}
