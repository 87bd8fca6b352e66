// Stands in for an obfuscated Play services measurement class (com.google.android.gms.internal.measurement,
// a server-side flag holder whose a() only makes sure the flags are loaded; not on Maven Central). The
// stand-in's flags (app.analytics.Flags) need no loading, so a() has nothing to do.
package com.google.android.gms.internal.measurement;

public final class r3_2 {
    private r3_2() {
    }

    public static void a() {
    }
}
