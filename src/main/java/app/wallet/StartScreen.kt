@file:JvmMultifileClass
@file:JvmName("WalletFlow")

package app.wallet

import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.swap.DeletionStage
import app.swap.StartRoute
import space.pulzz.app.PulzzApp

/**
 * Builds the session once per composition, choosing the first screen from the stored deletion
 * stage and whether a wallet exists.
 */
@Composable
fun StartScreen(vault: VaultStore) {
    val session = remember {
        val session = Session()
        session.currency.value = vault.prefs.getString("currency", "USD") ?: "USD"
        // A missing or unreadable deletion record counts as no deletion in progress.
        val stage = runCatching { DeletionStore.load(PulzzApp.instance())?.stage }.getOrNull()
        val hasWallet = vault.haveWallet()
        // A finished server-side deletion always wins over an existing wallet.
        val route = when {
            stage == DeletionStage.SERVER_DONE -> StartRoute.DELETE_DATA
            hasWallet -> StartRoute.UNLOCK
            // A deletion that started but did not finish resumes only when no wallet is left to
            // unlock.
            stage != null -> StartRoute.DELETE_DATA
            else -> StartRoute.WELCOME
        }
        when (route) {
            StartRoute.WELCOME -> Unit
            StartRoute.UNLOCK -> session.navigate(Screen.Unlock)
            StartRoute.DELETE_DATA -> session.navigate(Screen.DeleteData)
        }
        session
    }
    val screenKey = session.screenKey()
    // Runs again each time the visible screen changes, keyed on the screen rather than on
    // recomposition.
    LaunchedEffect(screenKey) { session.onScreenShown() }
    // A context that is not a lifecycle owner gets no lifecycle events; add and remove are both
    // skipped.
    val lifecycleOwner = LocalContext.current as? LifecycleOwner
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleObserverImpl(session, 0)
        lifecycleOwner?.lifecycle?.addObserver(observer)
        // Removing the observer on dispose keeps the lifecycle from holding a disposed session.
        onDispose { lifecycleOwner?.lifecycle?.removeObserver(observer) }
    }
    val platformState = LocalWindowInfo.current
    val appContext = LocalContext.current.applicationContext
    // Restarts the watcher whenever the platform state object changes; the application context
    // outlives the activity.
    LaunchedEffect(platformState) { watchPlatformState(platformState, appContext) }
    CompositionLocalProvider(LocalTextStyle provides LocalTextStyle.current.copy(fontFamily = AppFonts.body)) {
        ScreenContainer(session, vault)
    }
}
