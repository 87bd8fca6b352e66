// Stands in for the two Play services listeners (com.google.android.gms.tasks, not on Maven Central)
// that R8 merged under this name and that app.tasks.TaskCompletionSource chains: kind 9 is the
// token's success listener, which tells its cancel listener; kind 10 is that cancel listener, which
// cancels the source's task. (AppHost's commented-out DataTransport graph names a kind 27 too.)
package app.analytics;

import app.tasks.CancelListener;
import app.tasks.SuccessListener;
import app.tasks.TaskCompletionSource;

public final class TaggedDelegate implements SuccessListener, CancelListener {
    public final Object target;
    public final int kind;

    public TaggedDelegate(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        if (kind == 9) ((CancelListener) target).onCanceled();
    }

    @Override
    public void onCanceled() {
        if (kind == 10) ((TaskCompletionSource) target).task.setCanceled();
    }
}
