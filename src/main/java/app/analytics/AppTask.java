/*
 * Runs one operation on its AppHolder's controller, chosen by kind, against a single AppMetadata.
 * Every branch first calls ensureStarted on the controller. Kinds 3, 4 and 5 then also clear the
 * delegate's handle and call ensureReady before requiring a non-empty currentAppId. Kinds 0, 1 and
 * 2 and the default pass the metadata to one controller method, kind 5 chains two, and kind 4
 * prunes stored data in bounded batches under settings flags.
 */
package app.analytics;

import com.google.android.gms.common.internal.Preconditions;

public final class AppTask implements Runnable {
    public final int kind;
    public AppMetadata task;
    public AppHolder owner;

    /**
     * Leaves task and owner null, so the caller must set both public fields before run, because
     * every branch reads owner.controller.
     */
    public AppTask(int kind) {
        this.kind = kind;
    }

    public AppTask(AppHolder owner, AppMetadata metadata, int kind) {
        this.kind = kind;
        this.task = metadata;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AppHolder owner0 = this.owner;
                AppMetadata metadata0 = this.task;
                AppController app0 = owner0.controller;
                app0.ensureStarted();
                app0.applyAppMetadata(metadata0);
                break;
            case 1:
                AppHolder owner1 = this.owner;
                AppMetadata metadata1 = this.task;
                AppController app1 = owner1.controller;
                app1.ensureStarted();
                app1.handleAppMetadata(metadata1);
                break;
            case 2:
                AppHolder owner2 = this.owner;
                AppMetadata metadata2 = this.task;
                AppController app2 = owner2.controller;
                app2.ensureStarted();
                app2.updateAppMetadata(metadata2);
                break;
            case 3:
                AppController app3 = this.owner.controller;
                app3.ensureStarted();
                AppMetadata metadata3 = this.task;
                app3.getDelegate().clearHandle();
                app3.ensureReady();
                Preconditions.checkNotEmpty(metadata3.currentAppId);
                app3.resetAppMetadata(metadata3);
                break;
            case 4:
                AppController app4 = this.owner.controller;
                app4.ensureStarted();
                AppMetadata metadata4 = this.task;
                app4.getDelegate().clearHandle();
                app4.ensureReady();
                Preconditions.checkNotNull(metadata4);
                String currentAppId = metadata4.currentAppId;
                Preconditions.checkNotEmpty(currentAppId);
                // Pruning happens only when pruneOnMetadata is on; otherwise kind 4 does nothing
                // after the checks.
                if (app4.getSettings().getBoolean(null, Flags.pruneOnMetadata)) {
                    boolean flag = app4.getSettings().getBoolean(null, Flags.pruneByAge);
                    int n = 0;
                    if (flag) {
                        app4.getClock().getClass();
                        long currentTimeMillis = System.currentTimeMillis();
                        int maxBatches = app4.getSettings().getInt(null, Flags.maxPruneBatchesByAge);
                        app4.getSettings();
                        // The cutoff is now minus pruneMaxAge: with now 10,000,000 and a max age
                        // of 3,600,000 it is 6,400,000. Null is passed in place of an app id.
                        long gcAgeMs = currentTimeMillis - (long) Flags.pruneMaxAge.get(null);
                        // Calls pruneBatch until it returns false or maxBatches calls have
                        // returned true. With maxBatches 3 and results true, true, false, three
                        // calls are made and n ends at 2.
                        while (n < maxBatches && app4.pruneBatch(gcAgeMs, null)) {
                            ++n;
                        }
                    } else {
                        app4.getSettings();
                        // The count-based branch passes cutoff 0 and currentAppId, bounded by
                        // maxPruneBatches in the same way.
                        long uid = (long) (int) Flags.maxPruneBatches.get(null);
                        while ((long) n < uid && app4.pruneBatch(0L, currentAppId)) {
                            ++n;
                        }
                    }
                    // Cleanup runs only after one of the pruning branches, and only when its own
                    // flag is on.
                    if (app4.getSettings().getBoolean(null, Flags.cleanupAfterPrune)) {
                        app4.runCleanup();
                    }
                }
                break;
            case 5:
                AppController app5 = this.owner.controller;
                app5.ensureStarted();
                AppMetadata metadata5 = this.task;
                app5.getDelegate().clearHandle();
                app5.ensureReady();
                Preconditions.checkNotEmpty(metadata5.currentAppId);
                // Applies the metadata before handling it; these are the same two calls that kinds
                // 0 and 1 make separately.
                app5.applyAppMetadata(metadata5);
                app5.handleAppMetadata(metadata5);
                break;
            default:
                AppHolder owner6 = this.owner;
                AppMetadata metadata6 = this.task;
                AppController app6 = owner6.controller;
                app6.ensureStarted();
                app6.refreshAppMetadata(metadata6);
                break;
        }
    }
}
