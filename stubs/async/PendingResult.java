// Stands in for Guava's ListenableFuture as AndroidX WorkManager (androidx.work:work-runtime, on Google's Maven repository only) uses it, under the name the decompiled code gives it.
package async;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public interface PendingResult {
    Object get() throws InterruptedException, ExecutionException;

    void addListener(Runnable listener, Executor executor);
}
