// Stands in for Play services measurement's filter result (play-services-measurement, not on Maven
// Central), under the name the decompiled code gives it: which filter (type 0: an event filter
// com.google.android.gms.internal.measurement.s0_2, else a property filter z0_2), its result and
// presence bits and the times (ms) that app.analytics.FilterState.apply records.
package app.analytics;

public final class FilterData {
    public final int type;
    public final Object value;
    public final Boolean presence;
    public final Boolean booleanValue;
    public final Long timestamp;
    public final Long timestamps;

    public FilterData(int type, Object value, Boolean presence, Boolean booleanValue, Long timestamp, Long timestamps) {
        this.type = type;
        this.value = value;
        this.presence = presence;
        this.booleanValue = booleanValue;
        this.timestamp = timestamp;
        this.timestamps = timestamps;
    }
}
