/*
 * Draws one of two Compose screens chosen by screenKind and is invoked directly with a Composer
 * and a changed bitmask. Kind 0 hosts the running wallet: a root box collects the Session in an
 * effect and wires the system back button. It then shows either the scanner full screen or a
 * column with the current screen body, optional pull to refresh and the bottom bar, with pending
 * request sheets layered on top. Any other kind lays out the welcome hero, title, tagline and the
 * create and restore buttons. Both branches read navigator and actions on every pass, so screen
 * changes arrive through the Session's state rather than through new instances.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.wallet

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Composable content for the wallet: kind 0 is the main screen host,
 * any other kind is the welcome card with the create and restore entries.
 */
class OnboardingContent(
    val navigator: Session,
    val actions: VaultStore,
    val screenKind: Int,
) : (Composer, Int) -> Unit {
    @OptIn(ExperimentalComposeUiApi::class, ExperimentalMaterial3Api::class)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        when (screenKind) {
            0 -> {
                // Standard Compose skip check: when the low two bits of changed report no change
                // and the composer is skipping, the group keeps what was last drawn instead of
                // being rebuilt.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val fillMaxSize = Modifier.fillMaxSize()
                    (@Composable {
                    // The root box opts its test tags in as resource ids and paints the screen
                    // background behind everything.
                    val rootModifier = fillMaxSize
                        .semantics(mergeDescendants = false) { testTagsAsResourceId = true }
                        .drawBehind { drawRect(ScreenBackground) }
                    Box(rootModifier) {
                    val session = navigator
                    // Keyed on the session, so the collector starts once and is cancelled and
                    // restarted only if a different Session instance arrives.
                    LaunchedEffect(session) { SessionCollector(session) }
                    // Back is left to the system on Welcome, Unlock and Home; on every other
                    // screen it goes to onBack.
                    val backEnabled = !setOf(Screen.Welcome, Screen.Unlock, Screen.Home).contains(session.currentScreen())
                    // Keyed on session and actions, so BackHandler gets the same callback object
                    // across recompositions until either of them changes.
                    val onBack = remember(session, actions) { StateAction(session, actions, 0) }
                    BackHandler(backEnabled, onBack)
                    // The scanner replaces the whole column, so no screen body, refresh box or
                    // bottom bar is shown while scanning.
                    if (session.currentScreen() == Screen.Scan) {
                        val onScanResult = remember(session) { WalletEventHandler(session, 0) }
                        val onScanClose = remember(session) { ActionHandler(session, 0) }
                        ScanScreen({ onScanResult(it) }, { onScanClose() })
                    } else {
                        Column(fillMaxSize) {
                        // Each screen, and each asset on the detail screen, keeps its own scroll state.
                        val scrollKey = session.currentScreen().name +
                            if (session.currentScreen() == Screen.AssetDetail) ":" + session.assetId() else ""
                        // The states live in session.scrollStates, so a position survives leaving
                        // and returning to a screen. For example, the detail screen for asset id 7
                        // uses the key AssetDetail:7 while Home uses Home, and a first visit
                        // stores a new ScrollState at offset 0.
                        val scrollState = session.scrollStates.getOrPut(scrollKey) { ScrollState(0) }
                        // The body lambda is built once and invoked in both branches below, so the
                        // screen content is the same whether or not it sits in a refresh
                        // container.
                        val screenContent = rememberComposableLambda(1819994509, true, ActionContentLambda(session, scrollState, actions, 0))
                        // Only Home and History get pull to refresh; the indicator follows
                        // session.refreshing, and a pull invokes ActionHandler(session, 1).
                        if (setOf(Screen.Home, Screen.History).contains(session.currentScreen())) {
                            val refreshing = session.refreshing.value
                            val onRefresh = remember(session) { ActionHandler(session, 1) }
                            PullToRefreshBox(refreshing, { onRefresh() }, Modifier.weight(1f)) {
                                screenContent(currentComposer, 6)
                            }
                        } else {
                            // The screen body is emitted inside the weighted box.
                            Box(Modifier.weight(1f)) {
                                screenContent(currentComposer, 6)
                            }
                        }
                        // The bar appears only for screens in navScreens and only while navHidden
                        // is false. Because the body above takes weight(1f), the bar keeps its
                        // natural height at the bottom.
                        if (navScreens.contains(session.currentScreen()) && !session.navHidden.value) {
                            val current = session.currentScreen()
                            // The same value pads left and right, with 16dp below the bar.
                            val sidePadding = 22f
                            BottomBar(
                                session,
                                current,
                                Modifier.padding(sidePadding.dp, 0.dp, sidePadding.dp, 16.dp),
                            )
                        }
                        }
                    }
                    // Emitted last inside the root box, so the sheets draw above both the scanner
                    // and the column.
                    PendingRequestSheets()
                    }
                    } as (Composer, Int) -> Unit)(composer, 0)
                }
            }
            else -> {
                // Same skip check as the main branch.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    (@Composable {
                    val heroAlignment = Alignment.Center
                    val base = Modifier
                    val heroModifier = base.padding(bottom = 6.dp)
                    val accent = accentColor
                    // The centred box stacks the glow under the logo because its children draw in
                    // order.
                    Box(heroModifier, heroAlignment) {
                    val glowModifier = base.size(220.dp)
                    // The radial gradient fades from the accent at 28 percent opacity in the
                    // centre to transparent at the edge of the 220dp circle. The circle is larger
                    // than the 96dp image, so it shows as a halo.
                    val glowColors = listOf(
                        accent.copy(alpha = 0.28f),
                        Color.Transparent,
                    )
                    Box(
                        glowModifier.background(
                            Brush.radialGradient(glowColors),
                            CircleShape,
                        ),
                    )
                    // The content description repeats the title text shown below.
                    Image(
                        painterResource(2131230907),
                        "PULZ",
                        base.size(96.dp),
                    )
                    }
                    val titleWeight = FontWeight.Bold
                    val titleSize = 32.sp
                    val titleSpacing = 2.sp
                    Text(
                        "PULZ",
                        base.fillMaxWidth(),
                        color = accent,
                        fontSize = titleSize,
                        fontWeight = titleWeight,
                        letterSpacing = titleSpacing,
                        textAlign = TextAlign.Center,
                    )
                    val taglineColor = Color.White
                    val taglineWeight = FontWeight.Medium
                    val taglineSize = 17.sp
                    Text(
                        "Crypto Made Simple",
                        base.fillMaxWidth().padding(top = 10.dp),
                        color = taglineColor,
                        fontSize = taglineSize,
                        fontWeight = taglineWeight,
                        textAlign = TextAlign.Center,
                    )
                    Subtitle("Crypto on this phone. Your phrase stays on this device.")
                    Spacer(base.height(18.dp))
                    // These tags let UI tests find the create and restore buttons.
                    val createModifier = base.testTag("create")
                    val session = navigator
                    // Create and restore share StateAction with the different selectors 5 and 6,
                    // each remembered on session and actions.
                    val onCreate = remember(session, actions) { StateAction(session, actions, 5) }
                    PrimaryButton("Create wallet", createModifier, onClick = onCreate)
                    Spacer(base.height(8.dp))
                    val onRestore = remember(session, actions) { StateAction(session, actions, 6) }
                    TextButton(
                        onRestore,
                        base.fillMaxWidth().testTag("restore-entry"),
                        content = { TextTokens.headerStyle(this, currentComposer, 0) },
                    )
                    // The third entry is added only when actions.showsSecondaryEntry() returns
                    // true, and its handler is keyed on the session alone.
                    if (actions.showsSecondaryEntry()) {
                        val onSecondary = remember(session) { ActionHandler(session, 15) }
                        TextButton(
                            { onSecondary() },
                            base.fillMaxWidth(),
                            content = { TextTokens.bodyStyle(this, currentComposer, 0) },
                        )
                    }
                    } as (Composer, Int) -> Unit)(composer, 0)
                }
            }
        }
    }
}
