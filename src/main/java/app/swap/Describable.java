/*
 * Base type for anything that can render itself as a descriptive string.
 */
package app.swap;

public abstract class Describable {
    public abstract String describe();
}
