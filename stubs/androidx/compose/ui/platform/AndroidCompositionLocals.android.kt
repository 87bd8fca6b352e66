// Stand-in for the Android-only composition locals of compose-ui
// (androidx.compose.ui.platform.AndroidCompositionLocals_androidKt); setContent provides them.
package androidx.compose.ui.platform

import android.content.Context
import android.content.res.Configuration
import android.view.View
import androidx.compose.runtime.staticCompositionLocalOf

val LocalContext = staticCompositionLocalOf<Context> { error("CompositionLocal LocalContext not present") }

/**
 * Static in this stub, whereas compose-ui declares it with compositionLocalOf and
 * neverEqualPolicy.
 */
val LocalConfiguration = staticCompositionLocalOf<Configuration> { error("CompositionLocal LocalConfiguration not present") }

val LocalView = staticCompositionLocalOf<View> { error("CompositionLocal LocalView not present") }
