// Stands in for an obfuscated Play services measurement class (com.google.android.gms.internal.measurement,
// the client's log-event task; not on Maven Central): run() logs origin/name/params on the client e0_2.
// The last flag (whether the event is to be logged at all) is kept as given.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class m0_2 implements Runnable {
    public final e0_2 client;
    public final String origin;
    public final String name;
    public final Bundle params;
    public final boolean logEvent;

    public m0_2(e0_2 client, String origin, String name, Bundle params, boolean logEvent) {
        this.client = client;
        this.origin = origin;
        this.name = name;
        this.params = params;
        this.logEvent = logEvent;
    }

    @Override
    public void run() {
        if (!logEvent) return;
        client.events.add(new e0_2.Event(origin, name, params == null ? new Bundle() : new Bundle(params)));
    }
}
