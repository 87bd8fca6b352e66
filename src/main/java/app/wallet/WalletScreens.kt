package app.wallet

import android.animation.ValueAnimator
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive

internal val cardShape = RoundedCornerShape(22.dp)
internal val balanceBrush = Brush.verticalGradient(
    listOf(
        Color(0xFF2E221C),
        Color(0xFF4F2E1E),
        Color(0xFF743B21),
    ),
)

@Composable
internal fun CreateWalletCard(
    onCreate: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 160.dp)
            .clip(cardShape)
            .background(Color.White.copy(alpha = 0.04f), cardShape)
            .border(1.dp, Accent.copy(alpha = 0.55f), cardShape)
            .testTag("wallet-create-card")
            .clickable(role = Role.Button, onClick = onCreate)
            .padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            "+",
            modifier = Modifier.clearAndSetSemantics { },
            color = Accent,
            fontSize = 34.sp,
        )
        Text(
            "Create wallet",
            color = Accent,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
        )
        Text(
            "Add a new wallet or import one",
            modifier = Modifier.padding(top = 2.dp),
            color = ColorRoles.Secondary,
            fontSize = 12.sp,
        )
    }
}

@Composable
internal fun WalletPage(
    pageIndex: Int,
    currentIndex: Int,
    session: Session,
    balance: Double,
    usdPerBtc: Double,
) {
    val animatedBalance = animateFloatAsState(
        targetValue = if (session.isBalanceVisible) balance.toFloat() else 0f,
        animationSpec = if (ValueAnimator.areAnimatorsEnabled()) tween(durationMillis = 450) else snap(),
        label = "total-balance-anim",
    )
    val walletPageTag = "wallet-page-$pageIndex"
    CenteredBox(modifier = Modifier.testTag(walletPageTag)) {
        BalanceCardContent(pageIndex, currentIndex, session, usdPerBtc, animatedBalance).invoke(this, currentComposer, 0)
    }
}

@Composable
internal fun WalletPageContent(
    pageIndex: Int,
    currentIndex: Int,
    session: Session,
    balance: Double?,
) {
    val walletPageTag = "wallet-page-$pageIndex"
    CenteredBox(modifier = Modifier.testTag(walletPageTag)) {
        TotalBalanceContent(pageIndex, currentIndex, session, balance).invoke(this, currentComposer, 0)
    }
}

@Composable
internal fun CenteredBox(
    modifier: Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 160.dp)
            .background(balanceBrush, cardShape)
            .border(1.dp, CardBorder, cardShape)
            .padding(16.dp),
    ) {
        content()
    }
}

@Composable
internal fun BalanceRow(
    label: String,
    value: String,
    session: Session,
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(
            label,
            modifier = Modifier
                .weight(1f)
                .semantics { contentDescription = value },
            color = Color.White.copy(alpha = 0.75f),
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold,
        )
        Box(
            modifier = Modifier
                .size(36.dp)
                .clickable { session.toggleBalanceVisibility() },
            contentAlignment = Alignment.Center,
        ) {
            // The hint follows the current visibility state, so it always names the action the tap
            // will perform.
            val hint = if (session.isBalanceHidden) "Show balance" else "Hide balance"
            Image(
                painter = painterResource(if (session.isBalanceHidden) 2131230863 else 2131230862),
                contentDescription = hint,
                modifier = Modifier.size(20.dp),
            )
        }
    }
}

@Composable
internal fun WalletPager(
    session: Session,
    vault: VaultStore,
    balance: Double,
    usdPerBtc: Double,
) {
    val walletName = session.walletLabel.value
    val revision = session.walletRevision
    val openWallet = session.currentAddresses()
    // The wallet list and active id are read from the vault again only when the wallet name, the
    // revision or the open wallet's addresses change.
    val pagerModel = remember(walletName, revision, openWallet) {
        PagerModel(slotIds = vault.walletIds().map(::SwitchSlotKey), activeId = vault.activeWalletId())
    }
    val pagerModelState = rememberUpdatedState(pagerModel)
    val walletCount = pagerModel.walletIds.size
    val startPage = pageIndexOf(pagerModel.activeWalletId, pagerModel.walletIds)
    // One page per wallet plus the create-wallet card.
    val pagerState = remember {
        // startPage is only used when the state is first created. Later model changes move the
        // pager through ScanStateCollector below.
        PagerState(currentPage = startPage, currentPageOffsetFraction = 0f) {
            // The page count reads the latest model through the updated state, so this PagerState,
            // created once, still tracks wallets added or removed later. The extra page is the
            // create-wallet card.
            pagerModelState.value.walletIds.size + 1
        }
    }
    val switchBlocked = remember { mutableStateOf(false) }
    val noteTicks = remember { mutableIntStateOf(0) }

    LaunchedEffect(session.walletRevision) {
        ApiClient.refresh(session)
    }

    val walletBalances = remember { mutableStateOf(emptyMap<String, Double?>()) }

    LaunchedEffect(pagerModel) {
        // Cached balances are loaded again whenever the model is rebuilt, keyed by wallet id.
        walletBalances.value = pagerModel.walletIds.associateWith { vault.cachedBalance(it) }
    }

    val lastView = remember { mutableStateOf<Any?>(null) }
    LaunchedEffect(pagerState) {
        // ScanStateCollector follows the pager's view (ActionDispatcher2 kind 17): a settled swipe
        // switches wallets or, with a transaction pending, goes back to the active wallet's page;
        // a changed wallet list or active wallet moves the pager to the active wallet's page.
        snapshotFlow { ActionDispatcher2(17, pagerModelState, pagerState).invoke() as PagerView }
            .collect(ScanStateCollector(lastView, session, vault, pagerState, switchBlocked, noteTicks))
    }

    // Keyed on the tick count, so an earlier pending delay is cancelled and cannot hide a newer
    // notice early.
    LaunchedEffect(noteTicks.intValue) {
        if (switchBlocked.value) {
            delay(2_000)
            switchBlocked.value = false
        }
    }

    Column(modifier = Modifier.fillMaxWidth()) {
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxWidth()
                .testTag("wallet-pager"),
            pageSpacing = 12.dp,
        ) { page ->
            when {
                page >= walletCount -> CreateWalletCard(onCreate = { session.showCreateWallet() })
                // Only the page that was active at creation shows the live, animated balance.
                // Other pages show the vault's cached balance, which may be null.
                page == startPage -> WalletPage(page, startPage, session, balance, usdPerBtc)
                else -> WalletPageContent(
                    page,
                    startPage,
                    session,
                    walletBalances.value[pagerModel.walletIds[page]],
                )
            }
        }

        val currentPage = pagerState.currentPage
        // There is one dot per wallet plus one for the create card. For example, two wallets give
        // lastDot 2, three dots and indices 0..2.
        val lastDot = walletCount.coerceAtLeast(0)
        val dotCount = lastDot + 1
        // The clamp keeps the highlight on a real dot if currentPage runs past the count while the
        // list shrinks.
        val selectedDot = currentPage.coerceIn(0, lastDot)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 10.dp)
                .testTag("wallet-dots"),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            for (dot in 0 until dotCount) {
                Box(
                    modifier = Modifier
                        .padding(horizontal = 3.dp)
                        .size(6.dp)
                        .background(
                            if (dot == selectedDot) Color.White else Color.White.copy(alpha = 0.28f),
                            CircleShape,
                        ),
                )
            }
        }

        if (switchBlocked.value) {
            NoticeText(
                "Finish the transaction first.",
                Modifier
                    .padding(top = 8.dp)
                    .testTag("wallet-pager-note")
                    .semantics { liveRegion = LiveRegionMode.Polite },
            )
        }
    }
}

/**
 * Scrolls to [page], animated only when system animations are enabled.
 * Returns false if the scroll was interrupted while the caller is still active.
 */
internal suspend fun animateToPage(state: PagerState, page: Int): Boolean {
    return try {
        if (ValueAnimator.areAnimatorsEnabled()) {
            state.animateScrollToPage(page, animationSpec = tween(durationMillis = 260))
        } else {
            state.scrollToPage(page)
        }
        true
    } catch (e: CancellationException) {
        // ensureActive rethrows when the calling coroutine itself was cancelled, so only a scroll
        // interrupted from outside, such as a user drag, returns false.
        coroutineContext.ensureActive()
        false
    }
}

/** Makes [slotId] the active wallet unless it already is or a transaction is still pending. */
internal fun switchToSlot(session: Session, vault: VaultStore, slotId: String): SwitchResult {
    val activeId = vault.activeWalletId()
    val pending = PendingTransactions.items
    // Finished entries are dropped from the shared list before the emptiness check, so only
    // unfinished transactions block a switch.
    pending.removeAll { it.isFinished }
    val empty = pending.isEmpty()
    // AlreadyActive is checked before Busy, so returning to the active wallet never shows the
    // pending-transaction notice.
    val decision = if (slotId == activeId) {
        SwitchDecision.AlreadyActive
    } else if (!empty) {
        SwitchDecision.Busy
    } else {
        SwitchDecision.Switch
    }
    return when (decision) {
        SwitchDecision.Busy -> SwitchResult.Busy
        SwitchDecision.AlreadyActive -> SwitchResult.AlreadyActive
        SwitchDecision.Switch -> {
            vault.setActiveWallet(slotId)
            // The active id is read back after setting it. If the vault did not take the new id,
            // the session is not opened.
            if (vault.activeWalletId() != slotId) return SwitchResult.Unreadable
            // When the vault has no info for the wallet, "Wallet" is used as the display name.
            val store = vault.getWalletInfo(vault.activeWalletId())?.name ?: "Wallet"
            session.walletLabel.value = store
            openSession(session, vault)
            SwitchResult.Opened
        }
    }
}
