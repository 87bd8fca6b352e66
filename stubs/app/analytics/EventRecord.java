// Stands in for Play services measurement's event parcel (play-services-measurement, not on Maven
// Central), under the name the decompiled code gives it: a stored event (name, origin, parameters, time)
// that app.analytics.MeasurementServiceProxy.queryEvents reads back.
package app.analytics;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class EventRecord implements Parcelable {
    public final String name;
    public final String origin;
    public final Bundle params;
    public final long timestamp;

    public EventRecord(String name, String origin, Bundle params, long timestamp) {
        this.name = name;
        this.origin = origin;
        this.params = params;
        this.timestamp = timestamp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(name);
        out.writeString(origin);
        out.writeBundle(params);
        out.writeLong(timestamp);
    }

    public static final Parcelable.Creator<EventRecord> CREATOR = new Parcelable.Creator<EventRecord>() {
        @Override
        public EventRecord createFromParcel(Parcel in) {
            return new EventRecord(in.readString(), in.readString(), in.readBundle(EventRecord.class.getClassLoader()), in.readLong());
        }

        @Override
        public EventRecord[] newArray(int size) {
            return new EventRecord[size];
        }
    };
}
