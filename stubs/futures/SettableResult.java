// Stands in for AndroidX WorkManager (androidx.work:work-runtime, on Google's Maven repository only): SettableFuture (androidx.work.impl.utils.futures), under the name the
// decompiled code gives it. value is null while pending, then the result, a CancelledMarker or a failure.
package futures;

import async.PendingResult;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public final class SettableResult implements PendingResult {
    private static final Object NULL = new Object();
    private static final class Failure {
        final Throwable cause;
        Failure(Throwable cause) { this.cause = cause; }
    }
    public volatile Object value;
    private final CountDownLatch done = new CountDownLatch(1);
    private final List<Runnable> listeners = new ArrayList<>();

    public boolean set(Object result) { return complete(result == null ? NULL : result); }

    public boolean setException(Throwable error) { return complete(new Failure(error)); }

    public boolean cancel() { return complete(new CancelledMarker()); }

    /** Completes with the other future's outcome once it has one. */
    public boolean setFuture(PendingResult other) {
        // Unlike AndroidX, which counts this future as set from here on, a set() or cancel()
        // before other finishes still wins here and other's outcome is dropped; cancelling this
        // future also leaves other running.
        if (value != null) return false;
        other.addListener(() -> {
            try {
                set(other.get());
            } catch (ExecutionException e) {
                setException(e.getCause());
            } catch (CancellationException e) {
                cancel();
            } catch (Throwable t) {
                setException(t);
            }
        }, Runnable::run);
        return true;
    }

    /** cancel() (app.dispatch.DispatchTask calls it as cancel(true); nothing here runs to interrupt). */
    public boolean cancel(boolean mayInterrupt) { return cancel(); }

    /** Completes with a ListenableFuture's outcome once it has one (app.dispatch.DispatchTask). */
    public boolean setFrom(com.google.common.util.concurrent.ListenableFuture<?> other) {
        return setFuture(new PendingResult() {
            @Override
            public Object get() throws InterruptedException, ExecutionException { return other.get(); }

            @Override
            public void addListener(Runnable listener, Executor executor) { other.addListener(listener, executor); }
        });
    }

    private boolean complete(Object outcome) {
        List<Runnable> toRun;
        synchronized (this) {
            if (value != null) return false;
            value = outcome;
            toRun = new ArrayList<>(listeners);
            listeners.clear();
        }
        done.countDown();
        for (Runnable r : toRun) r.run();
        return true;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        synchronized (this) {
            if (value == null) {
                listeners.add(() -> executor.execute(listener));
                return;
            }
        }
        executor.execute(listener);
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        done.await();
        Object v = value;
        if (v instanceof CancelledMarker) throw new CancellationException("Task was cancelled.");
        if (v instanceof Failure) throw new ExecutionException(((Failure) v).cause);
        return v == NULL ? null : v;
    }
}
