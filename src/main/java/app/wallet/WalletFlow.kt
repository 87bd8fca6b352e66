/*
 * Controls the app's start and the wallet session's lifecycle. StartScreen creates one Session,
 * picks the first screen from the deletion stage and wallet presence, and attaches lifecycle and
 * window-state watchers. openSession shows cached balances, links WalletConnect to the active
 * account through unlockVault, then goes to Home and refreshes. clearSession wipes the per-wallet
 * state under settingsMutex. resumeSession resets WalletConnect, clears the session and only then
 * launches a refresh job, so the job starts from empty state.
 */
@file:JvmMultifileClass
@file:JvmName("WalletFlow")

package app.wallet

import android.content.Context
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
import kotlinx.coroutines.launch
import org.json.JSONObject
import sheet.SheetDialog
import space.pulzz.app.PulzzApp

@Composable
fun StartScreen(vault: VaultStore) {
    // remember builds the Session and picks the start route only once per composition, so
    // recompositions keep the same session and screen.
    val session = remember {
        val session = Session()
        session.currency.value = vault.prefs.getString("currency", "USD") ?: "USD"
        // Any failure while loading the deletion record is treated the same as no deletion in
        // progress.
        val stage = runCatching { DeletionStore.load(PulzzApp.instance())?.stage }.getOrNull()
        val hasWallet = vault.haveWallet()
        // A finished server-side deletion always wins over an existing wallet.
        val route = when {
            stage == DeletionStage.SERVER_DONE -> StartRoute.DELETE_DATA
            hasWallet -> StartRoute.UNLOCK
            // A deletion in an earlier stage opens DeleteData only when no wallet remains. With a
            // wallet present, the UNLOCK case above takes precedence.
            stage != null -> StartRoute.DELETE_DATA
            else -> StartRoute.WELCOME
        }
        when (route) {
            // WELCOME keeps the screen a new Session starts on.
            StartRoute.WELCOME -> Unit
            StartRoute.UNLOCK -> session.navigate(Screen.Unlock)
            StartRoute.DELETE_DATA -> session.navigate(Screen.DeleteData)
        }
        session
    }
    val screenKey = session.screenKey()
    // Keyed on screenKey, so onScreenShown runs again each time the shown screen changes.
    LaunchedEffect(screenKey) { session.onScreenShown() }
    // If the context is not a LifecycleOwner, the observer below is never attached.
    val lifecycleOwner = LocalContext.current as? LifecycleOwner
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleObserverImpl(session, 0)
        lifecycleOwner?.lifecycle?.addObserver(observer)
        // The observer is removed on disposal and whenever the owner changes, before a new
        // observer is added.
        onDispose { lifecycleOwner?.lifecycle?.removeObserver(observer) }
    }
    val platformState = LocalWindowInfo.current
    val appContext = LocalContext.current.applicationContext
    // Restarts watchPlatformState when the window info instance changes, and passes the
    // application context rather than the composable's context.
    LaunchedEffect(platformState) { watchPlatformState(platformState, appContext) }
    CompositionLocalProvider(LocalTextStyle provides LocalTextStyle.current.copy(fontFamily = AppFonts.body)) {
        ScreenContainer(session, vault)
    }
}

@Composable
fun PendingRequestSheets() {
    // A pending proposal and a pending request are checked independently, so both sheets can be
    // open at once.
    val pendingProposal = WalletConnectManager.pendingProposal
    pendingProposal?.let { proposal ->
        val ctx = LocalContext.current
        val sessionProposal = proposal.proposal
        val origin = proposal.origin
        val dappName = proposal.dappName
        // Dismissing the sheet rejects the proposal.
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
        // Dismissing the sheet rejects the request.
        SheetDialog({ WalletConnectManager.rejectRequest(request) }) {
            SignRequestContent(origin, request, sessionRequest, message, ctx)
        }
    }
}

fun unlockVault(vault: VaultStore, accountId: String) {
    // Any failure while listing wallets or matching the account leaves idx null, and that null is
    // stored as the session epoch.
    val idx = runCatching {
        val ids = vault.listWalletIds(); val infos = ids.map { vault.getWalletInfo(it) }
        findWalletIndex(accountId, ids, infos, vault.activeWalletId())
    }.getOrNull()
    // All of these manager fields are written under one lock, so a reader holding the same lock
    // never sees a mix of old and new account values.
    synchronized(WalletConnectManager.lock) {
        WalletConnectManager.lastUri = accountId; WalletConnectManager.sessionEpoch = idx
        WalletConnectManager.pendingAction = { vault }
        WalletConnectManager.activeTopic = { chain: String -> vault.addressFor(accountId, chain) }
    }
    // The pending URI is cleared before pairing, so it is paired only once even if unlockVault
    // runs again.
    WalletConnectManager.pendingUri?.let { uri -> WalletConnectManager.pendingUri = null; WalletConnectManager.pair(uri) }
    val ctx = PulzzApp.instance()
    val watch = ctx.getSharedPreferences("pulzz-watch", Context.MODE_PRIVATE)
    // The flag defaults to true, so the push token is registered only after the flag was
    // explicitly set to false. It is then set back to true so the next unlock does not register
    // again.
    if (!watch.getBoolean("wallet-present", true)) { watch.edit().putBoolean("wallet-present", true).apply(); SwapApi.registerPushToken(ctx) }
}

fun clearSession(session: Session, onCleared: () -> Unit = {}) {
    // Every reset happens under settingsMutex, so code holding the same mutex sees either the full
    // old state or the fully cleared state.
    synchronized(session.settingsMutex) {
        session.st.value = null
        session.balancesShown.value = false
        session.tok.value = emptyMap(); session.cbBals.value = emptyMap(); session.bals.value = emptyMap()
        session.icons.value = emptyMap(); session.contractsState.value = emptyMap(); session.tokDecState.value = emptyMap()
        session.verSet.value = emptySet(); session.hidden.value = emptySet()
        session.tokens.value = emptyList(); session.sparkSeries.value = emptyMap()
        // Market cache and stored sparklines are dropped too, so the next wallet never shows the
        // previous one's charts.
        // MarketDataCache.sparklines = SparkCache(); MarketDataCache.loadedAt = 0L (joins with
        // MarketDataCache.java, whose market parsers and TopAsset are not built)
        runCatching { PulzzApp.instance().getSharedPreferences("pulzz-market", Context.MODE_PRIVATE).edit().remove("sparklines").apply() }
        session.tokData.value = emptySet(); session.macData.value = emptySet(); session.macSeries.value = emptyMap()
        session.setStatus("Balances load when the network answers.")
        session.lggd.value = ""
        // With lastEventTime back at 0, the next event sync starts from zero rather than from the
        // previous wallet's position.
        session.routeLoading.value = false; EventSync.lastEventTime = 0L
        val syncState = EventSync.resyncState
        syncState.flag = false; syncState.value = 0L
        session.handledEvents.clear(); session.pendingEvents.clear()
        session.pvot = null; session.pvotState.value = null; session.routeJob = null
        session.quoteSymbol = ""
        session.recordOut("")
        session.setDraftText("")
    }
    // onCleared runs after the mutex is released.
    onCleared()
}

fun openSession(session: Session, vault: VaultStore, opening: WalletHolder) {
    // Returns early when addresses are already present, so calling it again on an open session
    // reloads nothing.
    if (session.currentAddresses() != null) return
    ApiClient.beginOpen(session)
    val acc = vault.findAccount(vault.activeWalletId())
    val accLabel = acc?.name ?: "Wallet"
    session.activeAccount.value = accLabel
    session.st.value = opening.link
    keepOpenWallet(session, opening)
    // Read again after keepOpenWallet. If addresses are still null, the pair load and the cache
    // are skipped, and accountId below becomes an empty string.
    val saved = session.currentAddresses()
    if (saved != null) {
        AppScope.launch { LoadPairCoroutine(session, vault).load(this) }
        // Show the last cached balances until the network refresh arrives.
        val json = openSessionCacheJson(saved)
        if (json != null) {
            val tokens = ApiClient.readMap(json, "tokens"); val holdings = ApiClient.readMap(json, "holdings"); val evm = ApiClient.readMap(json, "evm")
            // The cache is applied only if tokens, holdings or evm has an entry. If all three are
            // empty, the balances stay cleared and balancesShown keeps its current value.
            if (tokens.isNotEmpty() || holdings.isNotEmpty() || evm.isNotEmpty()) {
                session.bals.value = tokens; session.icons.value = ApiClient.readStringMap(json, "token_icons")
                session.contractsState.value = ApiClient.readStringMap(json, "token_contracts"); session.tokDecState.value = openSessionDecimals(json)
                session.verSet.value = openSessionVerified(json)
                // If the cached prices map is empty, the session's current prices are used
                // instead.
                session.cbBals.value = evm; session.tok.value = holdings; session.accPrices.value = ApiClient.readMap(json, "prices").ifEmpty { session.prices() }
                session.setStatus("Last synced balances - refreshing…"); session.balancesShown.value = true
            }
        }
    }
    val accountId = session.currentAddresses()?.ethereum.orEmpty()
    unlockVault(vault, accountId)
    // The screen stack and drafts are reset before openHome, so Home becomes the only screen in
    // the stack.
    session.screenStack.clear(); session.routeJob = null; session.recordOut(""); session.pvotState.value = null; session.setDraftText("")
    session.openHome()
    launchStartupJobs(session)
}

/**
 * A missing cache entry reads as "", and JSONObject("") throws, so the function returns null.
 */
private fun openSessionCacheJson(saved: Addresses): JSONObject? {
    return runCatching {
        val raw = ApiClient.cachePrefs(PulzzApp.instance()).getString(ApiClient.cacheKey(saved), "")
        JSONObject(raw.orEmpty())
    }.getOrNull()
}

/**
 * optInt turns a value that cannot be read as a number into 0.
 */
private fun openSessionDecimals(json: JSONObject): Map<String, Int> {
    val decRaw = json.optJSONObject("token_decimals")
    val decMap = buildMap {
        decRaw?.keys()?.forEach { key -> if (decRaw.has(key)) put(key, decRaw.optInt(key)) }
    }
    return decMap
}

private fun openSessionVerified(json: JSONObject): Set<String> {
    val verRaw = json.optJSONArray("token_verified")
    // Duplicate entries in the array collapse into one set element.
    val verified = buildSet { if (verRaw != null) repeat(verRaw.length()) { val s = verRaw.optString(it); add(s) } }
    return verified
}

/**
 * Called last in openSession, after openHome, so the refresh starts once Home is shown.
 */
private fun launchStartupJobs(session: Session) {
    val app = PulzzApp.instance()
    // ReconcileTransactions(app) (a silent reconcile of sent transactions) joins once Cloud, ScamFilter
    // and DetailCardHelper.summarizeTransactions are built.
    ApiClient.refresh(session)
}

/**
 * Returns null when the addresses cannot be read from the handle; otherwise it pairs those
 * addresses with the handle.
 */
fun readOpening(handle: WalletHandle): WalletHolder? = runCatching { WalletTransactions.addressesOf(handle) }.getOrNull()?.let { WalletHolder(it, handle) }

fun readOpeningFromVault(vault: VaultStore): WalletHolder? {
    val handle = runCatching { vault.loadHandle() }.getOrNull() ?: return null
    return readOpening(handle)
}

fun resumeSession(session: Session, vault: VaultStore) {
    // With no handle available, or if loading fails, it returns before touching WalletConnect or
    // the session state.
    val link = runCatching { vault.loadHandle() }.getOrNull() ?: return
    // The incremented generation is passed to the refresh job, which ties that job to this resume.
    val gen = session.gen.value.incrementAndGet()
    WalletConnectManager.reset()
    clearSession(session)
    AppScope.launch { WalletRefreshJob(link, session, gen, vault).run() }
}
