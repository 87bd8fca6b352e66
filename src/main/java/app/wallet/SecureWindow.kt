package app.wallet

import android.app.Activity
import android.view.WindowManager
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext

/**
 * While the calling screen is shown, its window is secure: no screenshots, and a blank preview in
 * the recent apps. Screens that show a recovery phrase use it.
 */
@Composable
fun SecureWindow() {
    // Outside an Activity context the window is null and nothing is flagged.
    val window = (LocalContext.current as? Activity)?.window
    DisposableEffect(window) {
        window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        // Leaving the screen clears the flag, so later screens can be captured again.
        onDispose { window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE) }
    }
}

/** The system back press runs [onBack] while the calling screen is shown. */
@Composable
fun OnBack(onBack: () -> Unit) {
    BackHandler(onBack = onBack)
}
