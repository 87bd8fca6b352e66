// Stands in for an obfuscated Play services measurement class (com.google.android.gms.internal.measurement,
// the parcel helper; not on Maven Central): the class loader it keeps (a), writing a Parcelable or null
// (c) and reading one back through its CREATOR (a), as app.analytics.MeasurementServiceProxy calls them.
package com.google.android.gms.internal.measurement;

import android.os.Parcel;
import android.os.Parcelable;

public final class E_2 {
    public static final ClassLoader a = E_2.class.getClassLoader();

    private E_2() {
    }

    public static void c(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }

    public static Parcelable a(Parcel parcel, Parcelable.Creator<? extends Parcelable> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }
}
