// Stands in for Play services measurement's user-property parcel (play-services-measurement, not on
// Maven Central), under the name the decompiled code gives it: one row of the user_attributes table,
// read back by EventDatabase.queryEntries and sent through MeasurementServiceProxy.
package app.analytics;

import android.os.Parcel;
import android.os.Parcelable;

public final class UserAttribute implements Parcelable {
    public final String origin;
    public final String name;
    public final String value;
    public final long timestamp;

    public UserAttribute(String origin, String name, String value, long timestamp) {
        this.origin = origin;
        this.name = name;
        this.value = value;
        this.timestamp = timestamp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(origin);
        out.writeString(name);
        out.writeString(value);
        out.writeLong(timestamp);
    }

    public static final Parcelable.Creator<UserAttribute> CREATOR = new Parcelable.Creator<UserAttribute>() {
        @Override
        public UserAttribute createFromParcel(Parcel in) {
            return new UserAttribute(in.readString(), in.readString(), in.readString(), in.readLong());
        }

        @Override
        public UserAttribute[] newArray(int size) {
            return new UserAttribute[size];
        }
    };
}
