/*
 * Holds one shared NoOpAction instance, created once when the class loads.
 */
package app.holder.defaults;

public abstract class Defaults {
    public static final NoOpAction NO_OP = new NoOpAction();
}
