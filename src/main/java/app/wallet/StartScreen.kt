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
import sheet.SheetDialog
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
        val observer = LifecycleEventObserver { _, event -> session.onLifecycleEvent(event) }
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
        PendingRequestSheets()
    }
}

// Wallet connections job: interim copies of WalletFlow.kt's PendingRequestSheets and unlockVault
// while WalletFlow.kt is excluded (they go with this file).

@Composable
fun PendingRequestSheets() {
    val pendingProposal = WalletConnectManager.pendingProposal
    pendingProposal?.let { proposal ->
        val ctx = LocalContext.current
        val sessionProposal = proposal.proposal
        val origin = proposal.origin
        val dappName = proposal.dappName
        SheetDialog({ WalletConnectManager.rejectProposal(proposal) }) {
            ConnectApprovalContent(origin, dappName, sessionProposal, proposal, ctx)
        }
    }
    val pendingRequest = WalletConnectManager.pendingRequest
    pendingRequest?.let { request ->
        val ctx = LocalContext.current
        val sessionRequest = request.request
        val message = request.params
        val origin = request.origin
        SheetDialog({ WalletConnectManager.rejectRequest(request) }) {
            SignRequestContent(origin, request, sessionRequest, message, ctx)
        }
    }
}

/** Interim: VaultStore.addressFor and the push-token re-registration come with WalletFlow.kt. */
fun unlockVault(vault: VaultStore, accountId: String) {
    // If wallets cannot be listed, the index stays null while the account is still set.
    val idx = runCatching {
        val ids = vault.listWalletIds(); val infos = ids.map { vault.getWalletInfo(it) }
        findWalletIndex(accountId, ids, infos, vault.activeWalletId())
    }.getOrNull()
    // All four fields change under one lock so readers never see an account id paired with another
    // wallet's lookup.
    synchronized(WalletConnectManager.lock) {
        WalletConnectManager.lastUri = accountId; WalletConnectManager.sessionEpoch = idx
        WalletConnectManager.pendingAction = { vault }
        // Only EVM chains are connected, and they share the wallet's EVM address.
        WalletConnectManager.activeTopic = { chain: String -> accountId.takeIf { chain.startsWith("eip155:") } }
    }
    // The uri is cleared before pairing so a deep link that arrived while locked is paired only
    // once.
    WalletConnectManager.pendingUri?.let { uri -> WalletConnectManager.pendingUri = null; WalletConnectManager.pair(uri) }
}
