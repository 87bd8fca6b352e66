// Stands in for an obfuscated Play services measurement class (com.google.android.gms.internal.measurement.N_2,
// not on Maven Central): the interpreter's number helpers; a is ToInteger (NaN gives 0, the fraction is dropped
// toward zero, infinities and zeros stay as they are).
package com.google.android.gms.internal.measurement;

public final class N_2 {
    public static double a(double value) {
        if (Double.isNaN(value)) return 0.0;
        if (Double.isInfinite(value) || value == 0.0) return value;
        return Math.signum(value) * Math.floor(Math.abs(value));
    }
}
