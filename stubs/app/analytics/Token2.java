// Stands in for Play services measurement's worker scheduler (play-services-measurement, not on Maven
// Central), under the name the decompiled code gives it: DescriptorBase.clearHandle calls clear(),
// the scheduler's check that the caller is on its worker (app.analytics.AppTask/DeferredTask call it
// as clearHandle()). The stand-in has no worker thread, so the check has nothing to refuse.
package app.analytics;

public final class Token2 {
    public void clear() {
    }

    public void clearHandle() {
        clear();
    }
}
