// Stands in for androidx.core.app.ActivityCompat (androidx.core is not on Maven Central): the
// permission-rationale check ActionLambda asks, which on API 23 and later is the activity's own.
package androidx.core.app

import android.app.Activity

object ActivityCompat {
    @JvmStatic
    fun shouldShowRequestPermissionRationale(activity: Activity, permission: String): Boolean =
        activity.shouldShowRequestPermissionRationale(permission)
}
