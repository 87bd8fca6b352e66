// Stands in for an obfuscated Play services measurement class (com.google.android.gms.internal.measurement.t_2,
// not on Maven Central): the interpreter's "undefined" value, which SortComparator2 orders after all others.
package com.google.android.gms.internal.measurement;

public final class t_2 implements n_2 {
    @Override public String g() {
        return "undefined";
    }

    @Override public Double n() {
        return Double.NaN;
    }
}
