// Stand-in for androidx.core.content.ContextCompat (Google's Maven repository only): the calls
// the app makes, answered by the platform API they wrap.
package androidx.core.content

import android.content.Context
import java.util.concurrent.Executor

object ContextCompat {
    /**
     * This uses the API 28 call directly; ContextCompat falls back to a main-thread handler before
     * that.
     */
    @JvmStatic
    fun getMainExecutor(context: Context): Executor = context.mainExecutor

    @JvmStatic
    fun checkSelfPermission(context: Context, permission: String): Int = context.checkSelfPermission(permission)
}
