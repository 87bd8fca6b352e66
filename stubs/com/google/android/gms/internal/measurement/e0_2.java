// Stands in for an obfuscated Play services measurement class (com.google.android.gms.internal.measurement,
// the measurement client; not on Maven Central): b(task) runs a queued task on the client's own worker
// thread, one at a time in order; the events m0_2 tasks log are kept in events.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class e0_2 {
    /** One logged event: origin, name and a copy of its parameters. */
    public static final class Event {
        public final String origin;
        public final String name;
        public final Bundle params;

        public Event(String origin, String name, Bundle params) {
            this.origin = origin;
            this.name = name;
            this.params = params;
        }
    }

    private final ExecutorService worker = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "measurement-worker");
        thread.setDaemon(true);
        return thread;
    });
    public final List<Event> events = Collections.synchronizedList(new ArrayList<>());

    public void b(Runnable task) {
        worker.execute(task);
    }
}
