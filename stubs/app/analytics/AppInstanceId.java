// Stands in for Play services measurement's app-instance-id parcel (play-services-measurement, not on
// Maven Central), under the name the decompiled code gives it: the id (and its bundle of extras) that
// app.analytics.MeasurementServiceProxy.getAppInstanceId reads back.
package app.analytics;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class AppInstanceId implements Parcelable {
    public final Bundle extras;

    public AppInstanceId(Bundle extras) {
        this.extras = extras;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeBundle(extras);
    }

    public static final Parcelable.Creator<AppInstanceId> CREATOR = new Parcelable.Creator<AppInstanceId>() {
        @Override
        public AppInstanceId createFromParcel(Parcel in) {
            return new AppInstanceId(in.readBundle(AppInstanceId.class.getClassLoader()));
        }

        @Override
        public AppInstanceId[] newArray(int size) {
            return new AppInstanceId[size];
        }
    };
}
