// Stands in for Play services measurement's conditional user-property parcel (play-services-measurement,
// not on Maven Central), under the name the decompiled code gives it: one row of the
// conditional_properties table, read back by EventDatabase.queryRecords and sent through
// MeasurementServiceProxy.
package app.analytics;

import android.os.Parcel;
import android.os.Parcelable;

public final class ConditionalUserProperty implements Parcelable {
    public final String appId;
    public final String origin;
    public final String name;
    public final String value;
    public final long creationTimestamp;

    public ConditionalUserProperty(String appId, String origin, String name, String value, long creationTimestamp) {
        this.appId = appId;
        this.origin = origin;
        this.name = name;
        this.value = value;
        this.creationTimestamp = creationTimestamp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(appId);
        out.writeString(origin);
        out.writeString(name);
        out.writeString(value);
        out.writeLong(creationTimestamp);
    }

    public static final Parcelable.Creator<ConditionalUserProperty> CREATOR = new Parcelable.Creator<ConditionalUserProperty>() {
        @Override
        public ConditionalUserProperty createFromParcel(Parcel in) {
            return new ConditionalUserProperty(in.readString(), in.readString(), in.readString(), in.readString(), in.readLong());
        }

        @Override
        public ConditionalUserProperty[] newArray(int size) {
            return new ConditionalUserProperty[size];
        }
    };
}
