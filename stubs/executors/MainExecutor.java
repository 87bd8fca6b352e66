// Stands in for Play services' main-thread executor (TaskExecutors.MAIN_THREAD,
// com.google.android.gms.tasks, not on Maven Central), under the name app.tasks.Tasks gives it: posts
// each command to the main looper. The int is the R8 class-merge kind the caller passes (1).
package executors;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class MainExecutor implements Executor {
    public final int kind;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public MainExecutor(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
