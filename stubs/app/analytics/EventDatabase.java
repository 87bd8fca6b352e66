// Stands in for Play services measurement's local database component (play-services-measurement, not on
// Maven Central), under the name the decompiled code gives it: AppController holds it and BaseComponent
// hands it out; app.analytics.QueryCallable/EventDispatchTask/AppController/ScreenTracker read and write its tables
// (raw events, default event parameters, user properties, conditional properties) with bound arguments.
package app.analytics;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Parcel;

import com.google.firebase.messaging.w_2;

import java.util.ArrayList;
import java.util.List;

public final class EventDatabase extends InitializableComponent {
    private SQLiteDatabase database;

    public EventDatabase(AppController app) {
        super(app);
    }

    @Override
    public boolean onInitialize() {
        return false;
    }

    @Override
    public String describe() {
        return "google_app_measurement.db";
    }

    @Override
    public void handleMessage(w_2 message) {
    }

    @Override
    public void setValues(String[] values) {
    }

    public synchronized SQLiteDatabase getDatabase() {
        if (database == null) {
            database = getContext().openOrCreateDatabase(describe(), 0, null);
            database.execSQL("create table if not exists raw_events (app_id text not null, name text not null, timestamp integer not null, data blob)");
            database.execSQL("create table if not exists default_event_params (app_id text primary key, parameters blob not null)");
            database.execSQL("create table if not exists user_attributes (app_id text not null, origin text, name text not null, value text, set_timestamp integer not null)");
            database.execSQL("create table if not exists conditional_properties (app_id text not null, origin text, name text not null, value text, creation_timestamp integer not null)");
        }
        return database;
    }

    /** The first column of the first row, or defaultValue when there is none. */
    public long queryLong(String sql, String[] args, long defaultValue) {
        try (Cursor cursor = getDatabase().rawQuery(sql, args)) {
            return cursor.moveToFirst() ? cursor.getLong(0) : defaultValue;
        }
    }

    /** User properties of the app, from origin and with names starting with prefix where given. */
    public List<UserAttribute> queryEntries(String appId, String origin, String prefix) {
        List<UserAttribute> list = new ArrayList<>();
        String[] args = {appId, origin == null ? "" : origin, prefix == null ? "" : prefix};
        try (Cursor cursor = getDatabase().rawQuery("select origin, name, value, set_timestamp from user_attributes where app_id=? and (?='' or origin=?2) and substr(name, 1, length(?3))=?3 order by rowid limit 1000", args)) {
            while (cursor.moveToNext()) {
                list.add(new UserAttribute(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getLong(3)));
            }
        }
        return list;
    }

    /** Conditional user properties of the app, from origin and with names starting with prefix where given. */
    public List<ConditionalUserProperty> queryRecords(String appId, String origin, String prefix) {
        List<ConditionalUserProperty> list = new ArrayList<>();
        String[] args = {appId, origin == null ? "" : origin, prefix == null ? "" : prefix};
        try (Cursor cursor = getDatabase().rawQuery("select app_id, origin, name, value, creation_timestamp from conditional_properties where app_id=? and (?='' or origin=?2) and substr(name, 1, length(?3))=?3 order by rowid limit 1000", args)) {
            while (cursor.moveToNext()) {
                list.add(new ConditionalUserProperty(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getLong(4)));
            }
        }
        return list;
    }

    public void storeParams(String appId, Bundle params) {
        ContentValues values = new ContentValues();
        values.put("app_id", appId);
        values.put("parameters", marshall(params));
        getDatabase().insertWithOnConflict("default_event_params", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void deleteParams(String appId) {
        getDatabase().delete("default_event_params", "app_id=?", new String[]{appId});
    }

    /** Copies the parameters onto the app's stored events. */
    public void backfillEvents(String appId, Bundle params) {
        ContentValues values = new ContentValues();
        values.put("data", marshall(params));
        getDatabase().update("raw_events", values, "app_id=?", new String[]{appId});
    }

    public void insertEvent(String appId, String name, long timestamp, Bundle params) {
        ContentValues values = new ContentValues();
        values.put("app_id", appId);
        values.put("name", name);
        values.put("timestamp", timestamp);
        values.put("data", marshall(params));
        getDatabase().insert("raw_events", null, values);
    }

    public void deleteAppData(String appId) {
        String[] args = {appId};
        for (String table : new String[]{"raw_events", "default_event_params", "user_attributes", "conditional_properties"}) {
            getDatabase().delete(table, "app_id=?", args);
        }
    }

    /** Deletes up to 1000 events older than cutoffMs (when > 0) or of appId (when given); returns how many. */
    public int deleteBatch(long cutoffMs, String appId) {
        return getDatabase().delete("raw_events", "rowid in (select rowid from raw_events where (cast(?1 as integer) <= 0 or timestamp < cast(?1 as integer)) and (?2 = '' or app_id = ?2) limit 1000)",
                new String[]{String.valueOf(cutoffMs), appId == null ? "" : appId});
    }

    public void deleteOrphanParams() {
        getDatabase().delete("default_event_params", "app_id not in (select distinct app_id from raw_events)", null);
    }

    private static byte[] marshall(Bundle params) {
        Parcel parcel = Parcel.obtain();
        try {
            params.writeToParcel(parcel, 0);
            return parcel.marshall();
        } finally {
            parcel.recycle();
        }
    }
}
