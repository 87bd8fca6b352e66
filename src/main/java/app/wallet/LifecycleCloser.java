/*
 * Observes a lifecycle to start and stop the camera preview. On ON_START it hands the resource
 * array, context, handler thread, frame checker and callback to ScanScreenKt.openCameraPreview,
 * but only once a SurfaceTexture is ready. On ON_STOP it releases whatever sits in slot 0 of that
 * array and then clears it. ResourceDisposable removes this observer and does the same release on
 * its own array when its effect is disposed.
 */
package app.wallet;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.SurfaceTexture;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;
import android.os.HandlerThread;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import kotlin.jvm.functions.Function1;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public final class LifecycleCloser implements LifecycleEventObserver {
    public final Context android;
    /**
     * Only slot 0 is read or cleared here; null there means there is nothing to release.
     */
    public final AutoCloseable[] arena;
    public final CameraConfig checker;
    public final HandlerThread thread;
    /**
     * Holds the SurfaceTexture; until it is non-null, ON_START does nothing.
     */
    public final MutableState values;
    public final Function1 view;

    public LifecycleCloser(MutableState fnVal, CameraConfig frameChecker, AutoCloseable[] autoCloseableArr, Context context,
            HandlerThread handlerThread, Function1 function1) {
        this.arena = autoCloseableArr;
        this.values = fnVal;
        this.android = context;
        this.thread = handlerThread;
        this.checker = frameChecker;
        this.view = function1;
    }

    /**
     * Rethrows any Throwable, checked ones included, without wrapping; the cast to T is erased, so
     * no check happens, and the return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        try {
            Lifecycle.Event inspector = event;
            switch (inspector) {
                case ON_START:
                    SurfaceTexture surfaceTexture = (SurfaceTexture) this.values.getValue();
                    // With no texture yet, the preview isn't opened; a later ON_START tries again.
                    if (surfaceTexture != null) {
                        ScanScreenKt.openCameraPreview(this.arena, this.android, this.thread, this.checker, this.view, surfaceTexture);
                        return;
                    }
                    return;
                case ON_STOP:
                    Object resource = this.arena[0];
                    if (resource != null) {
                        // The release is picked by runtime type; an unsupported type throws
                        // IllegalArgumentException and leaves the slot as it is.
                        if (resource instanceof AutoCloseable) {
                            ((AutoCloseable) resource).close();
                        } else if (resource instanceof ExecutorService) {
                            ExecutorService executor = (ExecutorService) resource;
                            // The common pool is shared process-wide and is never shut down here.
                            if (executor != ForkJoinPool.commonPool()) {
                                boolean completed = executor.isTerminated();
                                if (!completed) {
                                    // shutdown lets queued tasks finish; the loop waits in one-day
                                    // steps until termination, and the first interrupt escalates
                                    // to shutdownNow while the waiting continues.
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
                                    // The swallowed interrupt is restored so that callers further
                                    // up the stack still see it.
                                    if (interrupted) {
                                        Thread.currentThread().interrupt();
                                    }
                                }
                            }
                        } else if (resource instanceof TypedArray) {
                            ((TypedArray) resource).recycle();
                        } else if (resource instanceof MediaMetadataRetriever) {
                            ((MediaMetadataRetriever) resource).release();
                        } else if (resource instanceof MediaDrm) {
                            ((MediaDrm) resource).release();
                        } else {
                            throw new IllegalArgumentException();
                        }
                    }
                    // Clearing the slot makes a repeated ON_STOP or a later dispose skip the
                    // release.
                    this.arena[0] = null;
                    return;
                // Other lifecycle events are ignored.
                default:
                    return;
            }
        } catch (Throwable th2) {
            // close can throw a checked Exception; it leaves this method unchanged through
            // sneakyThrow.
            throw sneakyThrow(th2);
        }
    }
}
