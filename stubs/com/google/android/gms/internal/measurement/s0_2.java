// Stands in for an obfuscated Play services measurement class (com.google.android.gms.internal.measurement,
// an event filter; not on Maven Central): r() is its filter id and z() whether its results start anew
// each session, as app.analytics.FilterState reads them.
package com.google.android.gms.internal.measurement;

public final class s0_2 {
    public final int filterId;
    public final boolean sessionScoped;

    public s0_2(int filterId, boolean sessionScoped) {
        this.filterId = filterId;
        this.sessionScoped = sessionScoped;
    }

    public int r() {
        return filterId;
    }

    public boolean z() {
        return sessionScoped;
    }
}
