// Stands in for an obfuscated Play services measurement class (com.google.android.gms.internal.measurement,
// a user-property filter; not on Maven Central): n() is its filter id, as app.analytics.FilterState reads it.
package com.google.android.gms.internal.measurement;

public final class z0_2 {
    public final int filterId;

    public z0_2(int filterId) {
        this.filterId = filterId;
    }

    public int n() {
        return filterId;
    }
}
