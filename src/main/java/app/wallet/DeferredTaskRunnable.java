package app.wallet;

import wallet.core.java.GenericPhantomReference;

/**
 * Small runnable picked by kind; unknown kinds only read a static field.
 */
public final class DeferredTaskRunnable implements Runnable {
    public final int kind;

    public DeferredTaskRunnable(int i) {
        this.kind = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                // The flag is cleared before flushing so a flush requested during this one can
                // schedule again.
                Analytics.flushScheduled = false;
                Analytics.INSTANCE.flush();
                return;
            case 1:
                GenericPhantomReference.a();
                return;
            default:
                // DataTransport's alarm receiver hands its uploads an empty callback; the static
                // read of that receiver's field only loaded its class, which this app does not have.
                return;
        }
    }
}
