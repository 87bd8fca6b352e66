// Stands in for an obfuscated Play services measurement class (com.google.android.gms.internal.measurement,
// a stored filter-results message; not on Maven Central): app.analytics.FilterState keeps one as it was
// loaded and reads no member of it.
package com.google.android.gms.internal.measurement;

public final class n1_2 {
}
