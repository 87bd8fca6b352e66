// Stands in for Play services measurement's app-metadata parcel (play-services-measurement, not on
// Maven Central), under the name the decompiled code gives it: the app id that app.analytics.AppTask
// checks and hands to AppController, and that MeasurementServiceProxy writes into its requests.
package app.analytics;

import android.os.Parcel;
import android.os.Parcelable;

public final class AppMetadata implements Parcelable {
    public final String currentAppId;

    public AppMetadata(String currentAppId) {
        this.currentAppId = currentAppId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(currentAppId);
    }

    public static final Parcelable.Creator<AppMetadata> CREATOR = new Parcelable.Creator<AppMetadata>() {
        @Override
        public AppMetadata createFromParcel(Parcel in) {
            return new AppMetadata(in.readString());
        }

        @Override
        public AppMetadata[] newArray(int size) {
            return new AppMetadata[size];
        }
    };
}
