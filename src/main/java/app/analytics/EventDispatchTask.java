/*
 * Writes or removes the stored parameters for eventName in the controller's EventDatabase, and can
 * backfill events with them. Kind 0 decides on the bundle alone. Other kinds also check the
 * clearEmptyParams and backfillEnabled flags and, before a backfill, query raw_events. The
 * constructor sets only kind, so owner, params and eventName must be assigned before run.
 */
package app.analytics;

import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;

public final class EventDispatchTask implements Runnable {
    public Bundle params;
    public AppHolder owner;
    public final int kind;
    public String eventName;

    public EventDispatchTask(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AppHolder owner = this.owner;
                Bundle bundle = params;
                String name = this.eventName;
                AppController controller = owner.controller;
                // An empty bundle deletes the stored params. A non-empty bundle is stored and then
                // backfilled, in that order.
                if (bundle.isEmpty()) {
                    EventDatabase database = controller.eventDatabase;
                    AppController.checkNotNull(database);
                    database.deleteParams(name);
                } else {
                    EventDatabase database2 = controller.eventDatabase;
                    AppController.checkNotNull(database2);
                    database2.storeParams(name, bundle);
                    EventDatabase database3 = controller.eventDatabase;
                    AppController.checkNotNull(database3);
                    database3.backfillEvents(name, bundle);
                }
                break;
            default:
                AppHolder owner2 = this.owner;
                Bundle bundle2 = params;

                String name2 = this.eventName;
                AppController controller2 = owner2.controller;
                AppSettings settings = controller2.getSettings();
                Flag clearFlag = Flags.clearEmptyParams;
                boolean defaultVal1 = settings.getBoolean(null, clearFlag);
                boolean defaultVal2 = controller2.getSettings().getBoolean(null, Flags.backfillEnabled);
                // This is false only when the bundle is empty and both flags are on. For example,
                // an empty bundle with backfillEnabled off still stores the empty bundle rather
                // than deleting it.
                boolean isNewEvent = !bundle2.isEmpty() ||
                        !defaultVal1 || !defaultVal2;
                if (isNewEvent) {
                    EventDatabase database4 = controller2.eventDatabase;
                    AppController.checkNotNull(database4);
                    database4.storeParams(name2, bundle2);
                    // Backfill needs an '_f' row whose app_id equals eventName.
                    if (defaultVal2) {
                        EventDatabase database5 = controller2.eventDatabase;
                        AppController.checkNotNull(database5);
                        Cursor cursor = null;
                        boolean isRecent = false;
                        boolean hasNotFirstEvent = false;
                        // Backfill only shortly after the first-open event and before any other event.
                        try {
                            cursor = database5.getDatabase().rawQuery("select timestamp from raw_events where app_id=? and name = '_f' limit 1;", new String[]{name2});
                            if (!cursor.moveToFirst()) {
                                // With no '_f' row, run ends without backfill; the finally block
                                // still closes the cursor.
                                return;
                            }
                            long j = cursor.getLong(0);
                            ((AppHost) database5.wrapped).clock.getClass();
                            // Recent means before 15 seconds past that row's timestamp. With a
                            // timestamp of 1,000,000 and now 1,010,000, the check 1,010,000 <
                            // 1,015,000 holds.
                            isRecent = System.currentTimeMillis() < j + 15000L;
                            // With escape '!', the pattern '!_%' matches names that start with a
                            // literal underscore, so this counts rows whose name does not start
                            // with one.
                            if (database5.queryLong("select count(*) from raw_events where app_id=? and name not like '!_%' escape '!' limit 1;", new String[]{name2}, 0L) > 0L) {
                                hasNotFirstEvent = true;
                            }
                        } catch (SQLiteException e) {
                            // The error is logged and both flags keep the values set so far. If
                            // the count query failed, isRecent may already be true and backfill
                            // can still run.
                            database5.getStringTable().error.log(e, "Error checking backfill conditions");
                        } finally {
                            if (cursor != null) {
                                cursor.close();
                            }
                        }

                        if (isRecent && !hasNotFirstEvent) {
                            EventDatabase database6 = controller2.eventDatabase;
                            AppController.checkNotNull(database6);
                            database6.backfillEvents(name2, bundle2);
                        }
                    }
                } else {
                    // Reached only for an empty bundle with both flags on.
                    EventDatabase database7 = controller2.eventDatabase;
                    AppController.checkNotNull(database7);
                    database7.deleteParams(name2);
                }
                break;
        }
    }
}
