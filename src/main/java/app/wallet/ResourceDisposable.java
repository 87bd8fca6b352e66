/*
 * Disposal step for a Compose DisposableEffect around the camera. It detaches the LifecycleCloser
 * from the owner's lifecycle, releases the resource in slot 0 of the array, clears that slot and
 * quits the handler thread. The observer is removed first, so later lifecycle events no longer
 * reach it.
 */
package app.wallet;

import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;
import android.os.HandlerThread;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public final class ResourceDisposable implements DisposableEffectResult {
    public final LifecycleCloser closer;
    public final HandlerThread handler;
    /**
     * Only slot 0 is used; null there means there is nothing to release.
     */
    public final AutoCloseable[] ids;
    public final LifecycleOwner owner;

    public ResourceDisposable(LifecycleOwner owner, LifecycleCloser lifecycleObserver, AutoCloseable[] autoCloseableArr, HandlerThread handlerThread) {
        this.owner = owner;
        this.closer = lifecycleObserver;
        this.ids = autoCloseableArr;
        this.handler = handlerThread;
    }

    @Override
    public final void dispose() {
        try {
            // A null owner or lifecycle skips the removal and goes on to the release.
            if (this.owner != null) {
                Lifecycle lifecycle = this.owner.getLifecycle();
                if (lifecycle != null) {
                    lifecycle.removeObserver(this.closer);
                }
            }
            Object target = this.ids[0];
            if (target != null) {
                // The release by runtime type follows the same rules as LifecycleCloser's ON_STOP:
                // close, shut down an executor other than the common pool, recycle, or release.
                if (target instanceof AutoCloseable) {
                    ((AutoCloseable) target).close();
                } else if (target instanceof ExecutorService) {
                    ExecutorService executor = (ExecutorService) target;
                    if (executor != ForkJoinPool.commonPool()) {
                        boolean completed = executor.isTerminated();
                        if (!completed) {
                            // Waits in one-day steps until terminated; the first interrupt
                            // triggers shutdownNow, and the interrupt flag is restored afterwards.
                            executor.shutdown();
                            boolean interrupted = false;
                            while (!completed) {
                                try {
                                    completed = executor.awaitTermination(1, TimeUnit.DAYS);
                                } catch (InterruptedException ignored) {
                                    if (!interrupted) {
                                        executor.shutdownNow();
                                        interrupted = true;
                                    }
                                }
                            }
                            if (interrupted) {
                                Thread.currentThread().interrupt();
                            }
                        }
                    }
                } else if (target instanceof TypedArray) {
                    ((TypedArray) target).recycle();
                } else if (target instanceof MediaMetadataRetriever) {
                    ((MediaMetadataRetriever) target).release();
                } else if (target instanceof MediaDrm) {
                    ((MediaDrm) target).release();
                } else {
                    // An unsupported type throws, so the slot stays set and the thread keeps
                    // running.
                    throw new IllegalArgumentException();
                }
            }
            // Clearing the slot means a later ON_STOP, if one arrives, finds nothing to release.
            this.ids[0] = null;
            // quitSafely lets messages that are already due run and then stops the looper, rather
            // than dropping them.
            this.handler.quitSafely();
        } catch (Throwable th) {
            // If close or a release throws, the slot isn't cleared and the thread isn't quit; the
            // exception leaves unchanged.
            throw sneakyThrow(th);
        }
    }

    /**
     * Rethrows checked exceptions unwrapped; the erased cast to T does no check.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }
}
