/*
 * Draws the wallet home carousel and three profile-area screens in Compose: invite, support chat
 * and settings. WalletPager builds a PagerModel from VaultStore and keys it on the session's
 * wallet name, revision and addresses. It shows one balance card per wallet, then a create-wallet
 * card and page dots. A snapshotFlow over the pager and the latest model feeds ScanStateCollector,
 * which shares switchBlocked and noteTicks with the two-second notice effect. animateToPage and
 * switchToSlot are suspend and plain helpers for scrolling the pager and making another wallet
 * active; switchToSlot refuses while unfinished pending transactions remain.
 */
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
import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.TextButton
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.util.Locale
import kotlin.math.abs

/**
 * Shared by CreateWalletCard and CenteredBox as clip, background and border shape, so every
 * carousel page has the same rounded outline.
 */
internal val cardShape = RoundedCornerShape(22.dp)
/**
 * Background of each balance card drawn through CenteredBox, darkest at the top and getting
 * lighter toward the bottom.
 */
internal val balanceBrush = Brush.verticalGradient(
    listOf(
        Color(0xFF2E221C),
        Color(0xFF4F2E1E),
        Color(0xFF743B21),
    ),
)

/**
 * Last page of the carousel. The whole card is one button with Role.Button; clip comes before
 * clickable so the ripple stays inside the rounded corners.
 */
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
        // The "+" glyph is removed from semantics so a screen reader announces only the two text
        // lines below it.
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

/**
 * Card for the pager's start page: the only page that gets the live balance and usdPerBtc, and the
 * only one whose balance is animated.
 */
@Composable
internal fun WalletPage(
    pageIndex: Int,
    currentIndex: Int,
    session: Session,
    balance: Double,
    usdPerBtc: Double,
) {
    // While the balance is hidden the target is 0f, so the shown number runs down to zero instead
    // of keeping the real figure. With system animations off, snap() jumps straight to the target
    // instead of the 450 ms tween; for example 0.5 is shown at once.
    val animatedBalance = animateFloatAsState(
        targetValue = if (session.isBalanceVisible) balance.toFloat() else 0f,
        animationSpec = if (ValueAnimator.areAnimatorsEnabled()) tween(durationMillis = 450) else snap(),
        label = "total-balance-anim",
    )
    // One tag per page index, for example "wallet-page-0", so each page can be found separately.
    val walletPageTag = "wallet-page-$pageIndex"
    CenteredBox(modifier = Modifier.testTag(walletPageTag)) {
        // BalanceCardContent returns a ColumnScope content lambda that is called in place with
        // this column's scope, the active composer and 0 as its change flags.
        BalanceCardContent(pageIndex, currentIndex, session, usdPerBtc, animatedBalance).invoke(this, currentComposer, 0)
    }
}

/**
 * Card for every other wallet page. It shows a cached balance without animation; balance is null
 * when the vault has no cached value for that wallet.
 */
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

/**
 * Common frame for balance cards: a full-width Column at least 160 dp tall on the gradient, with a
 * border and 16 dp of inner padding.
 */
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

/**
 * Label row with a 36 dp tap target that toggles the session's balance visibility.
 */
@Composable
internal fun BalanceRow(
    label: String,
    value: String,
    session: Session,
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The value is set as this label's content description, so a screen reader gets the value
        // even when the row shows only the label.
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
            // The hint names the action a tap will perform, and the icon is chosen from the same
            // isBalanceHidden flag, so the two always agree.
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
    // These three reads are the keys for pagerModel below, and they also subscribe this composable
    // to their changes.
    val walletName = session.walletLabel.value
    val revision = session.walletRevision
    val openWallet = session.currentAddresses()
    // The wallet list and active id are read from the vault again only when the wallet name, the
    // revision or the open wallet's addresses change.
    val pagerModel = remember(walletName, revision, openWallet) {
        // Slot ids are wrapped with SwitchSlotKey. The resulting walletIds and activeWalletId
        // drive the page count, the start page and the balance lookups.
        PagerModel(slotIds = vault.walletIds().map(::SwitchSlotKey), activeId = vault.activeWalletId())
    }
    // PagerState's page-count lambda and the snapshotFlow are each created once. Reading the model
    // through this state lets both see the newest model without being rebuilt.
    val pagerModelState = rememberUpdatedState(pagerModel)
    val walletCount = pagerModel.walletIds.size
    // The start page is the active wallet's index. It decides which page gets WalletPage and is
    // also the currentIndex passed to every page.
    val startPage = pageIndexOf(pagerModel.activeWalletId, pagerModel.walletIds)
    // One page per wallet plus the create-wallet card.
    val pagerState = remember {
        // startPage is only used when the state is first created. Later model changes move the
        // pager through ScanStateCollector below.
        PagerState(currentPage = startPage, currentPageOffsetFraction = 0f) {
            // The page count is read each time the pager asks for it. With 2 wallets it is 3, and
            // page 2 is the create card; adding a wallet grows the pager without a new PagerState.
            pagerModelState.value.walletIds.size + 1
        }
    }
    // switchBlocked shows the "Finish the transaction first." notice. noteTicks is handed to the
    // collector, and each change of it restarts the hide timer below.
    val switchBlocked = remember { mutableStateOf(false) }
    val noteTicks = remember { mutableIntStateOf(0) }

    // The session is refreshed on first composition and again each time the wallet revision
    // changes.
    LaunchedEffect(session.walletRevision) {
        ApiClient.refresh(session)
    }

    val walletBalances = remember { mutableStateOf(emptyMap<String, Double?>()) }

    LaunchedEffect(pagerModel) {
        // Balances are reloaded from the vault cache whenever a new model is built. The map is
        // keyed by wallet id and may hold nulls.
        walletBalances.value = pagerModel.walletIds.associateWith { vault.cachedBalance(it) }
    }

    // Kept across emissions and given to ScanStateCollector, so each PagerView can be compared
    // with the one before it.
    val lastView = remember { mutableStateOf<Any?>(null) }
    // Keyed on pagerState, which is remembered once, so this collection runs for as long as
    // WalletPager stays composed.
    LaunchedEffect(pagerState) {
        // ScanStateCollector follows the pager's view (ActionDispatcher2 kind 17): a settled swipe
        // switches wallets or, with a transaction pending, goes back to the active wallet's page;
        // a changed wallet list or active wallet moves the pager to the active wallet's page.
        snapshotFlow { ActionDispatcher2(17, pagerModelState, pagerState).invoke() as PagerView }
            .collect(ScanStateCollector(lastView, session, vault, pagerState, switchBlocked, noteTicks))
    }

    // A change of noteTicks cancels a running delay and starts a new one, so the notice hides two
    // seconds after the latest tick. For example, ticks at 0 s and 1.5 s hide it at 3.5 s. Nothing
    // happens if switchBlocked is already false.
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
                // Pages at walletCount and beyond are the create card. pageCount is walletCount +
                // 1, so in practice only the last page matches.
                page >= walletCount -> CreateWalletCard(onCreate = { session.showCreateWallet() })
                // Only the start page shows the live balance. Other wallets fall through to their
                // cached values.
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
        // lastDot equals walletCount, so there is one dot per wallet plus one for the create card.
        // With 3 wallets that is 4 dots, and the selected index is clamped to 0..3.
        val lastDot = walletCount.coerceAtLeast(0)
        val dotCount = lastDot + 1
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

        // The polite live region lets a screen reader announce the notice when it appears, without
        // interrupting current speech.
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
        // areAnimatorsEnabled is false when the system animator duration scale is zero. In that
        // case the pager jumps without animation.
        if (ValueAnimator.areAnimatorsEnabled()) {
            state.animateScrollToPage(page, animationSpec = tween(durationMillis = 260))
        } else {
            state.scrollToPage(page)
        }
        true
    } catch (e: CancellationException) {
        // If the caller's own coroutine was cancelled, ensureActive rethrows, so cancellation
        // still propagates. Only a cancellation of the scroll alone, such as another scroll taking
        // over the same PagerState, turns into false.
        coroutineContext.ensureActive()
        false
    }
}

/** Makes [slotId] the active wallet unless it already is or a transaction is still pending. */
internal fun switchToSlot(session: Session, vault: VaultStore, slotId: String): SwitchResult {
    val activeId = vault.activeWalletId()
    val pending = PendingTransactions.items
    // Finished items are removed from the shared pending list before the check, so only unfinished
    // transactions can block a switch. The removal also changes PendingTransactions.items for any
    // other readers.
    pending.removeAll { it.isFinished }
    val empty = pending.isEmpty()
    // The already-active check comes first, so choosing the active wallet while a transaction is
    // pending gives AlreadyActive, not Busy.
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
            // The active id is read back after setting it. If the vault did not take slotId, the
            // call returns Unreadable and leaves the label and session as they were.
            if (vault.activeWalletId() != slotId) return SwitchResult.Unreadable
            // Falls back to "Wallet" when the vault has no info or no name for the newly active
            // wallet.
            val store = vault.getWalletInfo(vault.activeWalletId())?.name ?: "Wallet"
            session.walletLabel.value = store
            // The session is reopened only after the label has been updated to the new wallet's
            // name.
            openSession(session, vault)
            SwitchResult.Opened
        }
    }
}

/**
 * Holds the composables for the action button and for the invite, support and profile screens.
 * Each screen reads from and calls into the Session it is given.
 */
object WalletScreens {
    /**
     * The icon gets the label as its content description and is tinted with the accent. weight(1f,
     * fill = false) lets a long label shrink and end in an ellipsis without stretching the row
     * when it is short.
     */
    @Composable
    fun ActionButton(icon: Int, label: String, modifier: Modifier, enabled: Boolean = true, onClick: () -> Unit) {
        Row(
            modifier = modifier
                .background(Color.White.copy(alpha = 0.07f), RoundedCornerShape(16.dp))
                .border(1.dp, Color.White.copy(alpha = 0.08f), RoundedCornerShape(16.dp))
                .clickable(enabled = enabled, onClick = onClick)
                .padding(vertical = 12.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painterResource(icon),
                contentDescription = label,
                modifier = Modifier.size(24.dp),
                colorFilter = ColorFilter.tint(AppUi.accent)
            )
            Text(
                label,
                modifier = Modifier.padding(start = 6.dp).weight(1f, fill = false),
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
    }

    @Composable
    fun InviteContent(session: Session) {
        val context = LocalContext.current
        val wallet = session.wallet
        // The invite code is the last eight characters of the wallet address in upper case, so an
        // address ending in "ab12cd34" gives "AB12CD34". Without a wallet the code is empty.
        val code = wallet?.address?.takeLast(8)?.uppercase(Locale.ROOT) ?: ""
        val shareText = "Join me on ORBIT — a self-custody crypto wallet. My invite code: $code"
        val copied = remember { mutableStateOf(false) }
        // Registered on first composition and again whenever the code changes.
        LaunchedEffect(code) { session.registerInviteCode(code) }
        // Restarts each time copied changes, handing the flag to AppUi.autoReset.
        LaunchedEffect(copied.value) { AppUi.autoReset(copied) }

        AppUi.ScreenHeader("Invite friends", onBack = { session.goBack() })
        AppUi.HintText("Share your code. Rewards program is coming — invites are already counted.")
        Column(
            modifier = Modifier.fillMaxWidth()
                .background(Color.White.copy(alpha = 0.05f), RoundedCornerShape(18.dp))
                .border(1.dp, Color.White.copy(alpha = 0.08f), RoundedCornerShape(18.dp))
                .padding(18.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text("Your invite code", color = AppUi.secondaryText, fontSize = 12.sp)
            Spacer(modifier = Modifier.height(6.dp))
            Text(
                code,
                Modifier.testTag("invite-code"),
                color = Color.White,
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                "Friends invited: ${session.invitedCount.value}",
                Modifier.testTag("invite-count"),
                color = AppUi.secondaryText,
                fontSize = 13.sp
            )
        }

        Spacer(modifier = Modifier.height(12.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            Box(
                modifier = Modifier.weight(1f)
                    .height(50.dp)
                    .background(Color.White.copy(alpha = 0.07f), RoundedCornerShape(16.dp))
                    .border(1.dp, Color.White.copy(alpha = 0.1f), RoundedCornerShape(16.dp))
                    .clip(RoundedCornerShape(16.dp))
                    .testTag("invite-copy")
                    .clickable { InviteLinkCopyAction(context, shareText, copied as MutableState<Any?>, 1).invoke() },
                contentAlignment = Alignment.Center
            ) {
                Text(
                    if (copied.value) "Copied" else "Copy invite",
                    color = Color.White,
                    fontWeight = FontWeight.SemiBold
                )
            }
            Box(
                modifier = Modifier.weight(1f)
                    .height(50.dp)
                    .background(AppUi.accentBrush, RoundedCornerShape(16.dp))
                    .clip(RoundedCornerShape(16.dp))
                    .testTag("invite-share")
                    .clickable { AppUi.shareText(context, shareText) },
                contentAlignment = Alignment.Center
            ) {
                Text("Share", color = Color(0xFF1A100C), fontWeight = FontWeight.Bold)
            }
        }

        val friendCode = remember { mutableStateOf("") }
        // applyState holds "", "busy", "done" or "err", and that value picks the button label.
        // Typing clears it, so a new code shows "Apply" again.
        val applyState = remember { mutableStateOf("") }
        Spacer(modifier = Modifier.height(18.dp))
        Text("Have a friend's code?", color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold)
        Spacer(modifier = Modifier.height(8.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            BasicTextField(
                value = friendCode.value,
                onValueChange = {
                    friendCode.value = it
                    applyState.value = ""
                },
                modifier = Modifier.weight(1f)
                    .height(50.dp)
                    .background(Color.White.copy(alpha = 0.05f), RoundedCornerShape(16.dp))
                    .border(1.dp, Color.White.copy(alpha = 0.08f), RoundedCornerShape(16.dp))
                    .padding(horizontal = 14.dp, vertical = 15.dp)
                    .testTag("friend-code"),
                textStyle = TextStyle(color = Color.White, fontSize = 15.sp),
                singleLine = true,
                cursorBrush = SolidColor(Color.White),
                decorationBox = { innerTextField ->
                    Box(contentAlignment = Alignment.CenterStart) {
                        // The placeholder shows only when the text is empty. Whitespace hides it
                        // but leaves the apply button disabled, because that check uses isBlank.
                        if (friendCode.value.isEmpty()) {
                            Text("Enter code", color = AppUi.secondaryText)
                        }
                        innerTextField()
                    }
                }
            )
            Box(
                modifier = Modifier.height(50.dp)
                    .background(
                        if (friendCode.value.isBlank()) SolidColor(Color.White.copy(alpha = 0.04f)) else AppUi.accentBrush,
                        RoundedCornerShape(16.dp)
                    )
                    .clip(RoundedCornerShape(16.dp))
                    .testTag("friend-code-apply")
                    .clickable(enabled = !friendCode.value.isBlank() && applyState.value != "busy") {
                        session.applyFriendCode(friendCode.value, applyState)
                    }
                    .padding(horizontal = 18.dp),
                contentAlignment = Alignment.Center
            ) {
                val label = when (applyState.value) {
                    "done" -> "Applied"
                    "busy" -> "…"
                    "err" -> "Try again"
                    else -> "Apply"
                }
                Text(
                    label,
                    color = if (friendCode.value.isBlank()) AppUi.secondaryText else Color(0xFF1A100C),
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }

    @Composable
    fun SupportContent(session: Session) {
        val context = LocalContext.current
        val input = remember { mutableStateOf("") }
        val messages = remember { mutableStateOf<List<SupportMessage>>(emptyList()) }
        val blocked = remember { mutableStateOf(false) }
        val error = remember { mutableStateOf("") }
        // A main-looper Handler is created on every recomposition and passed to SupportChat.send
        // with each tap.
        val handler = Handler(Looper.getMainLooper())
        // When the context is not a LifecycleOwner, no observer is added and visible starts true
        // and stays true.
        val lifecycleOwner = context as? LifecycleOwner
        // Messages are only polled while the screen is at least started.
        val visible = remember {
            val state = lifecycleOwner?.lifecycle?.currentState
            mutableStateOf(state == null || state >= Lifecycle.State.STARTED)
        }
        DisposableEffect(lifecycleOwner) {
            val observer = LifecycleEventObserver { _, event ->
                visible.value = event.targetState.isAtLeast(Lifecycle.State.STARTED)
            }
            lifecycleOwner?.lifecycle?.addObserver(observer)
            // The observer is removed on dispose or when lifecycleOwner changes, before a new one
            // is added.
            onDispose { lifecycleOwner?.lifecycle?.removeObserver(observer) }
        }
        val sentCount = remember { mutableIntStateOf(0) }
        // Relaunched whenever visibility flips or sentCount changes; each relaunch cancels the
        // previous pollSharedListCoroutine run.
        LaunchedEffect(visible.value, sentCount.intValue) {
            @Suppress("UNCHECKED_CAST")
            pollSharedListCoroutine(visible, messages as MutableState<Any?>)
        }

        Column(modifier = Modifier.fillMaxSize()) {
            AppUi.ScreenHeader("Support", onBack = { session.goBack() })
            Text(
                "Support can read this chat. Never paste the 12 recovery words.",
                Modifier.fillMaxWidth().padding(bottom = 8.dp),
                color = AppUi.secondaryText,
                fontSize = 13.sp
            )
            LazyColumn(modifier = Modifier.weight(1f).fillMaxWidth().testTag("support-messages")) {
                // Each row is drawn by the WalletItemContent(messages, 2) lambda, called in place
                // with the item scope and the row index.
                items(messages.value.size) { WalletItemContent(messages, 2)(this, it, currentComposer, 0) }
            }
            // blocked is one of the states handed to SupportChat.send, and this warning shows
            // while it is true.
            if (blocked.value) {
                Text(
                    "That message looks like the recovery words. It was not sent.",
                    Modifier.padding(bottom = 6.dp),
                    color = Color(0xFFFFB088),
                    fontSize = 13.sp
                )
            }
            // Any non-blank error text is shown above the input bar.
            if (!error.value.isBlank()) {
                Text(
                    error.value,
                    Modifier.padding(bottom = 6.dp),
                    color = Color(0xFFFFB088),
                    fontSize = 13.sp
                )
            }

            // Input bar
            Row(
                modifier = Modifier.fillMaxWidth().padding(top = 4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                BasicTextField(
                    value = input.value,
                    onValueChange = { input.value = it },
                    modifier = Modifier.weight(1f)
                        .height(52.dp)
                        .background(Color.White.copy(alpha = 0.05f), RoundedCornerShape(26.dp))
                        .border(1.dp, Color.White.copy(alpha = 0.08f), RoundedCornerShape(26.dp))
                        .padding(horizontal = 16.dp, vertical = 14.dp)
                        .testTag("support-input"),
                    textStyle = TextStyle(color = Color.White, fontSize = 16.sp),
                    cursorBrush = SolidColor(Color.White)
                )
                Box(
                    modifier = Modifier.padding(start = 8.dp)
                        .size(52.dp)
                        .background(AppUi.accentBrush, CircleShape)
                        .testTag("support-send")
                        .clickable { SupportChat.send(input, blocked, handler, error, sentCount) },
                    contentAlignment = Alignment.Center
                ) {
                    Image(
                        painterResource(2131230881),
                        contentDescription = "Send",
                        modifier = Modifier.size(22.dp)
                    )
                }
            }
        }
    }

    @Composable
    fun SettingsContent(session: Session, vault: VaultStore) {
        val showLogout = remember { mutableStateOf(false) }
        val context = LocalContext.current
        val uriHandler = LocalUriHandler.current
        AppUi.ScreenHeader("Profile", onBack = { session.goBack() })
        var notificationsOpen by remember { mutableStateOf(false) }

        Text(
            "Settings",
            Modifier.padding(top = 8.dp, bottom = 6.dp),
            color = Color.White,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold
        )
        // Read once for the life of this screen; mode 0 is Context.MODE_PRIVATE.
        val prefs = remember { context.getSharedPreferences("pulzz-watch", 0) }
        // Balance alerts count as on when the "enabled" key has never been written.
        val balanceAlerts = remember { mutableStateOf(prefs.getBoolean("enabled", true)) }
        AppUi.SettingsRow(
            2131230851,
            "Notifications",
            if (balanceAlerts.value) "Balance alerts on" else "Off",
            onClick = { notificationsOpen = !notificationsOpen }
        )
        // Tapping the Notifications row expands or collapses the two alert switches below it.
        if (notificationsOpen) {
            Row(
                modifier = Modifier.fillMaxWidth()
                    .padding(vertical = 4.dp)
                    .background(Color.White.copy(alpha = 0.05f), RoundedCornerShape(12.dp))
                    .padding(horizontal = 14.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(modifier = Modifier.weight(1f)) {
                    Text("Balance notifications", color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
                    Text(
                        "Push alerts when funds arrive or leave, even while the app is closed",
                        color = AppUi.secondaryText,
                        fontSize = 13.sp
                    )
                }
                Switch(
                    checked = balanceAlerts.value,
                    onCheckedChange = { BalanceAlerts.setEnabled(prefs, context, balanceAlerts, it) },
                    modifier = Modifier.testTag("balance-alerts")
                )
            }
            val wallet = session.wallet
            // The key is built per wallet address in lower case, so address "0xAbC" gives
            // "new-tokens-0xabc". Each wallet keeps its own setting.
            val newTokensKey = "new-tokens-" + (wallet?.address ?: "").lowercase(Locale.ROOT)
            // Keyed on the preference key, so switching wallets rereads the stored value. A wallet
            // with no stored value starts off.
            val newTokenAlerts = remember(newTokensKey) { mutableStateOf(prefs.getBoolean(newTokensKey, false)) }
            Row(
                modifier = Modifier.fillMaxWidth()
                    .padding(vertical = 4.dp)
                    .background(Color.White.copy(alpha = 0.05f), RoundedCornerShape(12.dp))
                    .padding(horizontal = 14.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(modifier = Modifier.weight(1f)) {
                    Text("New token alerts", color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
                    Text(
                        "Push when a token this wallet doesn't hold arrives",
                        color = AppUi.secondaryText,
                        fontSize = 13.sp
                    )
                }
                Switch(
                    checked = newTokenAlerts.value,
                    onCheckedChange = {
                        BalanceAlerts.setNewTokenAlerts(prefs, newTokensKey, context, session, newTokenAlerts, it)
                    },
                    modifier = Modifier.testTag("new-token-alerts")
                )
            }
        }

        // The initial value comes from the vault's "bio" preference, off by default. The state is
        // remembered even when the row is hidden.
        val biometricUnlock = remember { mutableStateOf(vault.prefs.getBoolean("bio", false)) }
        // The fingerprint row appears only when hasBiometrics reports support on this device.
        if (hasBiometrics(context)) {
            Row(
                modifier = Modifier.fillMaxWidth()
                    .padding(vertical = 4.dp)
                    .background(Color.White.copy(alpha = 0.05f), RoundedCornerShape(12.dp))
                    .padding(horizontal = 14.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(modifier = Modifier.weight(1f)) {
                    Text("Fingerprint unlock", color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
                    Text(
                        if (biometricUnlock.value) "Asked at unlock and before signing" else "Off — PIN only",
                        color = AppUi.secondaryText,
                        fontSize = 13.sp
                    )
                }
                Switch(
                    checked = biometricUnlock.value,
                    onCheckedChange = { vault.setBiometricUnlock(context, biometricUnlock, it) },
                    modifier = Modifier.testTag("bio-unlock")
                )
            }
        }

        AppUi.SettingsRow(2131230868, "Recovery phrase", onClick = { session.openRecoveryPhrase() })
        AppUi.SettingsRow(2131230865, "Invite friends", onClick = { session.openInvite() })
        AppUi.SettingsRow(2131230882, "Support chat", onClick = { session.openSupport() })
        AppUi.SettingsRow(2131230870, "WalletConnect", onClick = { session.openWalletConnect() })
        var showCurrency by remember { mutableStateOf(false) }
        // The row's subtitle shows the session's current currency. Choosing an option saves it
        // through the vault and closes the sheet in the same step.
        AppUi.SettingsRow(2131230860, "Currency", session.currency, onClick = { showCurrency = true })
        if (showCurrency) {
            Sheets.SelectionSheet(
                "Currency",
                onDismiss = { showCurrency = false },
                content = { AppUi.CurrencyOptions(session) },
                onSelect = { currency ->
                    session.setCurrency(vault, currency)
                    showCurrency = false
                }
            )
        }
        ProfileSections.Content(session)
        // The device prompt comes first (ActionDispatcher2 kind 18); it opens the confirmation.
        AppUi.SettingsRow(2131230871, "Log out", onClick = { ActionDispatcher2(18, context, showLogout).invoke() })
        // Dismissing the dialog clears showLogout. LogoutConfirmation gets the same state so it
        // can close the dialog itself.
        if (showLogout.value) {
            Dialog(onDismissRequest = { showLogout.value = false }) {
                AppUi.LogoutConfirmation(vault, session, context, showLogout)
            }
        }
    }
}
