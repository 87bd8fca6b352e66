// Stands in for AndroidX WorkManager (androidx.work:work-runtime, on Google's Maven repository only): androidx.work.Logger (the calls of the merged runnable), under the name the
// decompiled code gives it; level is the minimum android.util.Log priority logged.
package work;

import android.util.Log;

public final class Logger {
    private static final Logger INSTANCE = new Logger();
    public int level = Log.INFO;

    public static Logger get() {
        return INSTANCE;
    }

    public void debug(String tag, String message) {
        if (level <= Log.DEBUG) Log.d(tag, message);
    }

    public void error(String tag, String message) {
        if (level <= Log.ERROR) Log.e(tag, message);
    }

    public void errorWithCause(String tag, String message, Throwable cause) {
        if (level <= Log.ERROR) Log.e(tag, message, cause);
    }
}
