package app.wallet;

/** Minimal singleton payloads for marker-only results */
public final class Sentinel implements Marker {
    public Sentinel() {}
    /** Reused marker object. */
    public static final Sentinel first = new Sentinel();
    /** Reused marker object. */
    public static final Sentinel second = new Sentinel();
    /** Reused marker object. */
    public static final Sentinel third = new Sentinel();
    /** Reused marker object. */
    public static final Sentinel fourth = new Sentinel();
    /** Reused marker object. */
    public static final Sentinel fifth = new Sentinel();
}
