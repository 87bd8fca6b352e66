// Stand-in for androidx.activity.compose.setContent (Google's Maven repository only): composes
// into a headless Compose desktop ImageComposeScene kept on the activity, sized from the
// activity's configuration, with the Android composition locals (LocalContext, LocalConfiguration,
// LocalView, LocalLifecycleOwner, LocalUriHandler, LocalClipboardManager) provided. Coroutines of
// the composition run on the main looper, their delays timed by its clock, as Dispatchers.Main
// does there.
package androidx.activity.compose

import android.os.Handler
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.platform.AndroidClipboardManager
import androidx.compose.ui.platform.AndroidUriHandler
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.Density
import androidx.lifecycle.compose.LocalLifecycleOwner
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlin.math.roundToInt

/**
 * parent is ignored here; androidx composes under it as the parent composition.
 */
@Suppress("UNUSED_PARAMETER")
fun ComponentActivity.setContent(
    parent: CompositionContext? = null,
    content: @Composable () -> Unit,
) {
    val activity = this
    val hosted: @Composable () -> Unit = {
        CompositionLocalProvider(
            LocalContext provides activity,
            LocalConfiguration provides activity.resources.configuration,
            LocalView provides activity.window.decorView,
            LocalLifecycleOwner provides activity,
            LocalUriHandler provides AndroidUriHandler(activity),
            LocalClipboardManager provides AndroidClipboardManager(activity),
            content = content,
        )
    }
    val existing = composeScene
    if (existing != null) {
        existing.setContent(hosted)
        return
    }
    val metrics = resources.displayMetrics
    val config = resources.configuration
    composeScene = ImageComposeScene(
        width = (config.screenWidthDp * metrics.density).roundToInt(),
        height = (config.screenHeightDp * metrics.density).roundToInt(),
        density = Density(metrics.density, config.fontScale),
        coroutineContext = Handler(Looper.getMainLooper()).asCoroutineDispatcher(),
        content = hosted,
    )
}
