// Stand-in for Play services' com.google.android.gms.common.wrappers.InstantApps (not on Maven
// Central): whether this app runs as an instant app, as the package manager tells it.
package com.google.android.gms.common.wrappers

import android.content.Context

object InstantApps {
    @JvmStatic
    fun isInstantApp(context: Context): Boolean = context.packageManager.isInstantApp
}
