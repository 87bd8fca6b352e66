package app.wallet

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp

/**
 * The frame around every screen (its decompiled form is OnboardingContent kind 0): the back
 * handling, the screen body in its own scroll state, the bottom bar on the navigation screens.
 */
@OptIn(ExperimentalComposeUiApi::class, ExperimentalMaterial3Api::class)
@Composable
fun ScreenContainer(session: Session, vault: VaultStore) {
    Box(
        Modifier.fillMaxSize()
            .semantics(mergeDescendants = false) { testTagsAsResourceId = true }
            .drawBehind { drawRect(ScreenBackground) },
    ) {
        // Back handling is off on the Welcome, Unlock and Home screens, and on for every other
        // screen.
        val backEnabled = !setOf(Screen.Welcome, Screen.Unlock, Screen.Home).contains(session.currentScreen())
        BackHandler(backEnabled, StateAction(session, vault, 0))
        Column(Modifier.fillMaxSize()) {
            // Each screen, and each asset on the detail screen, keeps its own scroll state.
            val scrollKey = session.currentScreen().name +
                if (session.currentScreen() == Screen.AssetDetail) ":" + session.assetId() else ""
            val scrollState = session.scrollStates.getOrPut(scrollKey) { ScrollState(0) }
            // Only Home and History support pull-to-refresh; the refresh is SessionAction(session, 1)
            // (StartupCoroutine).
            if (setOf(Screen.Home, Screen.History).contains(session.currentScreen())) {
                PullToRefreshBox(session.refreshing.value, { ActionHandler(session, 1).invoke() }, Modifier.weight(1f)) {
                    ScreenBody(session, scrollState, vault)
                }
            } else {
                Box(Modifier.weight(1f)) {
                    ScreenBody(session, scrollState, vault)
                }
            }
            // The bottom bar appears only on navigation screens, and only while the session has
            // not hidden it.
            if (navScreens.contains(session.currentScreen()) && !session.navHidden.value) {
                BottomBar(session, session.currentScreen(), Modifier.padding(22.dp, 0.dp, 22.dp, 16.dp))
            }
        }
    }
}

/** The current screen, scrolled by [scrollState]; a change of screen animates. */
@Composable
fun ScreenBody(session: Session, scrollState: ScrollState, vault: VaultStore) {
    // Support and History scroll their own lists (ActionContentLambda kind 0).
    val scroll = if (session.currentScreen() != Screen.Support && session.currentScreen() != Screen.History) Modifier.verticalScroll(scrollState) else Modifier
    Column(Modifier.fillMaxSize().then(scroll).padding(horizontal = 22.dp, vertical = 16.dp)) {
        AnimatedContent(targetState = session.currentScreen(), label = "screen") { screen ->
            remember(session, vault) { ScreenContent(session, vault) }(this, screen)
        }
    }
}
