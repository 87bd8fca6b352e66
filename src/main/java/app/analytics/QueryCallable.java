/*
 * Runs one EventDatabase lookup on the AppHolder's controller and returns its result as the
 * Callable's value. Each branch calls ensureStarted first and passes the database through
 * AppController.checkNotNull. Kinds 0 and 1 call queryEntries, while kind 2 and any other kind
 * call queryRecords, each with key, first and second in that order.
 */
package app.analytics;

import java.util.concurrent.Callable;

public final class QueryCallable implements Callable {
    public final String key;
    public final String first;
    public final String second;
    public final int kind;
    public final AppHolder owner;

    /**
     * All fields are final and set only here. owner must be non-null because every branch reads
     * owner.controller.
     */
    public QueryCallable(AppHolder owner, String key, String f, String s, int kind) {
        this.kind = kind;
        this.key = key;
        this.first = f;
        this.second = s;
        this.owner = owner;
    }

    @Override
    public final Object call() {
        // Kinds 0 and 1 are identical, as are kind 2 and the default, so only the split at 2
        // changes which query runs.
        switch (this.kind) {
            case 0 :
                AppController app0 = owner.controller;
                app0.ensureStarted();
                EventDatabase eventDatabase0 = app0.eventDatabase;
                AppController.checkNotNull(eventDatabase0);
                return eventDatabase0.queryEntries(key, first, second);
            case 1 :
                AppController app1 = owner.controller;
                app1.ensureStarted();
                EventDatabase eventDatabase1 = app1.eventDatabase;
                AppController.checkNotNull(eventDatabase1);
                return eventDatabase1.queryEntries(key, first, second);
            case 2 :
                AppController app2 = owner.controller;
                app2.ensureStarted();
                EventDatabase eventDatabase2 = app2.eventDatabase;
                AppController.checkNotNull(eventDatabase2);
                return eventDatabase2.queryRecords(key, first, second);
            default :
                AppController app3 = owner.controller;
                app3.ensureStarted();
                EventDatabase eventDatabase3 = app3.eventDatabase;
                AppController.checkNotNull(eventDatabase3);
                return eventDatabase3.queryRecords(key, first, second);
        }
    }
}
