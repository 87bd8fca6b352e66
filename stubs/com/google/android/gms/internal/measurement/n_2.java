// Stands in for an obfuscated Play services measurement class (com.google.android.gms.internal.measurement.n_2,
// not on Maven Central): a value of the measurement rules' expression interpreter, read as text (g) or as a
// number (n) by SortComparator2.
package com.google.android.gms.internal.measurement;

public interface n_2 {
    String g();

    Double n();
}
