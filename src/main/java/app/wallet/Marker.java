/*
 * An empty interface with no methods, usable as a type tag.
 */
package app.wallet;

public interface Marker {}
