// Stands in for an obfuscated Play services measurement class (com.google.android.gms.internal.measurement.j_2,
// not on Maven Central): a function of the expression interpreter, called in a scope with its arguments
// (SortComparator2's custom comparator).
package com.google.android.gms.internal.measurement;

import java.util.List;

public abstract class j_2 {
    public abstract n_2 a(com.google.firebase.messaging.w_2 scope, List<n_2> args);
}
