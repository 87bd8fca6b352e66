/*
 * Holds the state of one app run as Compose snapshot state, so any screen that reads a value
 * redraws when it changes. Navigation keeps the shown screen plus a stack of screens to return to:
 * forward moves push the screen being left, back moves set navigatedBack so nothing is pushed, and
 * Home clears the stack. Unlocking hands the vault's unlocked wallet to applyUnlockedWallet, and
 * endSession stops the API client's work before dropping the open wallet, its addresses and the
 * onboarding fields. Several members are second names for one state object (referralMap and icons,
 * currencyMap and assetIcons, lockedBalances and cbBals, hint and sendError), so a write through
 * either name is seen through both. Portfolio refreshes run on AppScope.scope, and setting
 * refreshCount also starts one.
 */
package app.wallet

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListState
import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import wallet.core.jni.CoinType
import wallet.core.jni.HDWallet
import app.swap.DeletionProgress
import space.pulzz.app.PulzzApp

/**
 * The state of one run of the app: the screen shown and the way back to earlier ones, and what the
 * onboarding steps collect. Compose reads it through snapshot state, so a change redraws.
 */
class Session {

    /** Fiat currency that amounts are shown in. */
    val currency: MutableState<String> = mutableStateOf("USD")

    /** The screen on show. */
    private val screenState = mutableStateOf(Screen.Welcome)
    /**
     * Reads the snapshot state, so a composable that reads screen redraws whenever setScreen
     * writes a new value.
     */
    val screen: Screen get() = screenState.value

    /** Screens to return to, the latest last. */
    val screenStack = ArrayList<Screen>()

    /** Set by a back move so the screen it leaves is not put on [screenStack]. */
    var navigatedBack = false

    /** Text of the scan field; "wc" means a WalletConnect pairing was scanned. */
    val addressText: MutableState<String> = mutableStateOf("")

    /** Where the Scan screen was opened from ("send" or "wc"). */
    val mode: MutableState<String> = mutableStateOf("")

    /** Scroll position of each screen (and of each asset on the detail screen). */
    val scrollStates = HashMap<String, ScrollState>()

    /** The asset the detail screen shows. */
    val selectedAssetId: MutableState<String> = mutableStateOf("")

    /** A pull-to-refresh is running. */
    val refreshing: MutableState<Boolean> = mutableStateOf(false)

    /** The bottom bar is hidden (e.g. while a sheet or a keyboard-driven form is open). */
    val navHidden: MutableState<Boolean> = mutableStateOf(false)

    /** The activity is stopped. */
    var closing = false

    /** Onboarding: the phrase being created or restored, and what the next steps have to do. */
    val mnemonic: MutableState<String> = mutableStateOf("")
    /**
     * Onboarding flags that the steps set through the setters below; endSession puts all of them
     * back to false.
     */
    val importing: MutableState<Boolean> = mutableStateOf(false)
    val hasWallet: MutableState<Boolean> = mutableStateOf(false)
    val needsPin: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Same value as screen; screenKey calls this twice, once for the name and once to test for the
     * detail screen.
     */
    fun currentScreen(): Screen = screen

    /** Shows [next]; unless this is a back move, the screen left is remembered for going back. */
    fun setScreen(next: Screen) {
        // The screen being left is pushed only on a forward move to a different screen, so calling
        // setScreen(Home) while Home is shown adds nothing and the stack gets no repeats.
        if (!navigatedBack && next != screen) screenStack.add(screen)
        // The flag is cleared on every call, so a back move affects only this one change; the next
        // forward move pushes again.
        navigatedBack = false
        // The stack is updated before this write, so when the new screen draws, the way back
        // already includes the screen just left.
        screenState.value = next
    }

    /**
     * Same as setScreen, including the push onto screenStack.
     */
    fun navigate(next: Screen) = setScreen(next)

    /** Home is a root: nothing before it is returned to. */
    fun openHome() {
        // setScreen pushes the screen being left, so the stack has to be cleared afterwards; with
        // the order swapped, that one screen would remain as a way back from Home.
        setScreen(Screen.Home)
        screenStack.clear()
    }

    /**
     * The symbol set by openAsset; screenKey appends it on the detail screen, so each asset keeps
     * its own entry in scrollStates.
     */
    fun assetId(): String = selectedAssetId.value

    /** Identifies what is on show: the screen, and on the detail screen also the asset. */
    fun screenKey(): String =
        currentScreen().name + if (currentScreen() == Screen.AssetDetail) ":" + assetId() else ""

    /** A newly shown screen starts with the bottom bar visible. */
    fun onScreenShown() {
        // Only the flag changes; a screen that hides the bar again (a sheet, a form) has to set
        // navHidden after this runs.
        navHidden.value = false
    }

    fun onLifecycleEvent(event: Lifecycle.Event) {
        // Only stop and start change closing; other events keep the current value.
        closing = when (event) {
            // After a stop, closing stays true through every later event except ON_START,
            // ON_DESTROY included.
            Lifecycle.Event.ON_STOP -> true
            Lifecycle.Event.ON_START -> false
            else -> closing
        }
    }

    /**
     * A phrase made only of spaces counts as no seed, the same as an empty one.
     */
    fun hasSeed(): Boolean = mnemonic.value.isNotBlank()

    /**
     * These setters write the onboarding state; endSession calls them to clear the phrase and
     * reset the three flags.
     */
    fun setMnemonic(phrase: String) {
        mnemonic.value = phrase
    }

    fun setImporting(value: Boolean) {
        importing.value = value
    }

    fun setHasWallet(value: Boolean) {
        hasWallet.value = value
    }

    fun setNeedsPin(value: Boolean) {
        needsPin.value = value
    }

    /** The back move (StateAction kind 0), with the app's vault. */
    fun back() = StateAction(this, VaultStore(PulzzApp.instance()), 0).invoke()

    /** Bumped to ask the Unlock screen to start the device prompt again. */
    val unlockRequests: MutableIntState = mutableIntStateOf(0)

    /**
     * The vault was unlocked: the wallet is opened (WalletFlow's openSession: addresses, cached
     * balances, WalletConnect, refresh) and Home shows.
     */
    fun unlock(vault: VaultStore) {
        // unlockWallet's result goes straight to applyUnlockedWallet with this session and the
        // same vault, and no state is changed here first.
        applyUnlockedWallet(this, vault, vault.unlockWallet())
    }

    // The Connect screen and pairing by QR code.

    /** Opens the Connect screen (the WalletConnect row in Settings). */
    fun openWalletConnect() = setScreen(Screen.Connect)

    /** Opens the scanner for a wc: QR code; its result pairs and comes back to Connect. */
    fun openScanner() {
        // The mode is written before the screen changes, so Scan's first draw already sees "wc"
        // and sends its result to pairing instead of to Send.
        mode.value = "wc"
        setScreen(Screen.Scan)
    }

    // The unlock requests, a check in progress, the open wallet.
    /** Numbers the PIN checks; a stop makes the running ones stale. */
    val lock = SessionLock()

    /** A PIN or passkey check is running. */
    var started = false

    /** The wallet the session has open; null while locked. */
    var referral: SigningWallet? = null

    // Settings, invite and support: the open wallet and the invite count.
    /** The open wallet's addresses, read at unlock; null while locked or after logging out. */
    val openAddresses: MutableState<Addresses?> = mutableStateOf(null)

    /** The open wallet: its EVM address keys the invite code and the per-wallet settings. */
    val wallet: Addresses? get() = openAddresses.value

    /** Friends who joined with this wallet's invite code, as the backend counts them ("off" if unreadable). */
    val invitedCount: MutableState<String> = mutableStateOf("0")

    // ---- Home: the open wallet, its portfolio, prices and the wallet list ----

    /** The open wallet (openSession sets it); null while nothing is open. */
    val st: MutableState<WalletHolder?> = mutableStateOf(null)

    /** Token balances keyed "SYMBOL@chain" (the cached portfolio's "tokens"). */
    val bals: MutableState<Map<String, Double>> = mutableStateOf(emptyMap())

    /** Native coin balances by symbol: ETH on Ethereum, SOL ... (the cache's "holdings"). */
    val tok: MutableState<Map<String, Double>> = mutableStateOf(emptyMap())

    /** Native balances of the other EVM chains by chain id: bsc, base, arb ... (the cache's "evm"). */
    val cbBals: MutableState<Map<String, Double>> = mutableStateOf(emptyMap())

    /** USD price by symbol. */
    val accPrices: MutableState<Map<String, Double>> = mutableStateOf(emptyMap())

    /** 24-hour price change in percent by symbol. */
    val priceChanges: MutableState<Map<String, Double>> = mutableStateOf(emptyMap())

    /** Recent USD prices by symbol, oldest first, for the sparklines. */
    val sparkSeries: MutableState<Map<String, List<Double>>> = mutableStateOf(emptyMap())

    /** Token icon URLs, contracts and decimals keyed "SYMBOL@chain", and the verified keys. */
    val icons: MutableState<Map<String, String>> = mutableStateOf(emptyMap())
    /**
     * holdings passes contractsState, tokDecState and verSet to buildHoldings along with bals and
     * accPrices, so the Home list changes when any of them changes.
     */
    val contractsState: MutableState<Map<String, String>> = mutableStateOf(emptyMap())
    val tokDecState: MutableState<Map<String, Int>> = mutableStateOf(emptyMap())
    val verSet: MutableState<Set<String>> = mutableStateOf(emptySet())

    /** Asset icon URLs by symbol (market data). */
    val assetIcons: MutableState<Map<String, String>> = mutableStateOf(emptyMap())

    /** Token icons keyed "SYMBOL@chain" and asset icons by symbol, as the icon lookup reads them. */
    val referralMap: MutableState<Map<String, String>> get() = icons
    /**
     * Both getters return the state objects themselves, not copies, so writing referralMap.value
     * replaces icons and writing currencyMap.value replaces assetIcons.
     */
    val currencyMap: MutableState<Map<String, String>> get() = assetIcons

    /** The networks of an asset by its market id, once looked up. */
    val networksState: MutableState<Map<String, List<AssetVariant>>> = mutableStateOf(emptyMap())

    /** Tokens the user added by contract, and the open wallet's tokens as portfolio rows. */
    val customTokens: MutableState<List<SwapToken>> = mutableStateOf(emptyList())
    /**
     * The rows that getTokens returns.
     */
    val tokens: MutableState<List<PortfolioCoin>> = mutableStateOf(emptyList())

    /** Fiat rates per US dollar by currency code. */
    val rates: MutableState<Map<String, Double>> = mutableStateOf(mapOf("USD" to 1.0))

    /** Balances shown (cached or loaded) and the line that says how fresh they are. */
    val balancesShown: MutableState<Boolean> = mutableStateOf(false)
    /**
     * Written through setStatus; it is not cleared by balancesShown.
     */
    val status: MutableState<String> = mutableStateOf("")

    /** The open wallet's name, and a counter bumped when the wallet list changes. */
    val activeAccount: MutableState<String> = mutableStateOf("Wallet")
    /**
     * Read as a plain Int through walletRevision; bumping intValue redraws readers of the wallet
     * list.
     */
    val walletRevisionState: MutableIntState = mutableIntStateOf(0)

    /** A request to open the wallet sheet (from the pager's create card). */
    val request: MutableState<WalletRequest> = mutableStateOf(WalletRequest.None)

    /** Balances are masked. */
    val balanceHidden: MutableState<Boolean> = mutableStateOf(false)

    /** The asset the detail screen shows, by symbol. */
    val selectedSymbolState: MutableState<String> = mutableStateOf("")

    /** Bumped by each resume so an older refresh job can tell it was replaced (the lock's request numbers). */
    val gen: MutableState<java.util.concurrent.atomic.AtomicInteger> = mutableStateOf(lock.issued)

    /** The portfolio refresh in flight, if any. */
    @Volatile
    var refreshJob: kotlinx.coroutines.Job? = null

    /**
     * Overwrites the freshness line in full; an empty string leaves it blank.
     */
    fun setStatus(text: String) {
        status.value = text
    }

    /**
     * Null while st is null, that is, before openSession sets a wallet or after endSession clears
     * it.
     */
    fun currentAddresses(): Addresses? = st.value?.addresses

    /**
     * Same value as currentAddresses.
     */
    fun addresses(): Addresses? = currentAddresses()

    /**
     * prices and getPrices return the same accPrices map.
     */
    fun prices(): Map<String, Double> = accPrices.value

    fun getPrices(): Map<String, Double> = accPrices.value

    /**
     * Token balances keyed "SYMBOL@chain", the same map holdings passes to buildHoldings.
     */
    fun balances(): Map<String, Double> = bals.value

    fun nativeBalances(): Map<String, Double> = tok.value

    /**
     * Returns the cbBals state object itself, so a write through this name changes the per-chain
     * native balances.
     */
    val lockedBalances: MutableState<Map<String, Double>> get() = cbBals

    /**
     * The maps are read at call time; a caller that keeps the result does not see later changes.
     */
    fun contracts(): Map<String, String> = contractsState.value

    fun decimals(): Map<String, Int> = tokDecState.value

    fun networksByCgId(): Map<String, List<AssetVariant>> = networksState.value

    /** The custom tokens as assets with their one network each. */
    fun customAssets(): List<WalletAsset> = customTokens.value.map { t ->
        val chain = AssetUtils.evmChains.firstOrNull { TokenCatalog.chainIdOf(it) == t.chainId } ?: "eth"
        // The chain is the first EVM chain whose TokenCatalog id equals the token's chainId, and
        // "eth" when none matches; each custom token therefore becomes an asset with exactly one
        // network, built from its own decimals and contract address.
        WalletAsset(t.symbol, t.name, "", t.logo, listOf(AssetUtils.createToken(t.decimals, chain, chainDisplayName(chain), t.address)))
    }

    /** The assets Home lists as (asset, amount, USD price): the default assets, then other held tokens. */
    fun holdings(): List<Triple<WalletAsset, Double, Double>> =
        AssetUtils.buildHoldings(
            AssetUtils.defaultAssets(), bals.value, accPrices.value, AssetUtils.stablecoins,
            { chain -> AssetUtils.supportedChains().firstOrNull { it.id == chain }?.label ?: chain },
            ActionDispatcher3(this, 3),
            contractsState.value, tokDecState.value, verSet.value,
        )

    /**
     * The same state object as activeAccount, so renaming through either name changes what Home
     * shows.
     */
    val walletLabel: MutableState<String> get() = activeAccount

    val walletRevision: Int get() = walletRevisionState.intValue

    /**
     * isBalanceHidden and isBalanceVisible are always opposites of the one balanceHidden flag.
     */
    val isBalanceHidden: Boolean get() = balanceHidden.value

    val isBalanceVisible: Boolean get() = !balanceHidden.value

    /**
     * Flips the flag each time it is called: two calls bring back the starting state.
     */
    fun toggleBalanceVisibility() {
        balanceHidden.value = !balanceHidden.value
    }

    /** Balances have been shown at least once for the open wallet. */
    fun areBalancesShown(): Boolean = balancesShown.value

    /**
     * A plain property over selectedSymbolState, so its reads and writes are seen as snapshot
     * state by Compose.
     */
    var selectedSymbol: String
        get() = selectedSymbolState.value
        set(value) { selectedSymbolState.value = value }

    /** Opens the detail screen of [asset]. */
    fun openAsset(asset: WalletAsset) {
        // The symbol goes into both selectedSymbol and selectedAssetId; screenKey reads the second
        // to key the detail screen's scroll position per asset.
        selectedSymbol = asset.symbol
        selectedAssetId.value = asset.symbol
        // Both values are set before the screen changes, so the detail screen draws the new asset
        // from its first frame.
        setScreen(Screen.AssetDetail)
    }

    /** Activity rows of the detail screen by "SYMBOL|main", shown at once while they reload. */
    val activityCache = HashMap<String, List<TxRow>>()

    /** The detail screen's actions: receive, send and swap the asset, a network's row, an order. */
    fun openReceive(asset: WalletAsset) {
        // Sets the bare symbol, such as "ETH", with no "@chain" part.
        selectedSymbol = asset.symbol
        // Receive shows the asset on its first network (NavigationAction kind 2).
        selectedAssetKey.value = asset.symbol
        // With key "ETH" and selectedSymbol "ETH", selectedAsset() returns "ETH", because
        // substringBefore("@") of a key without "@" is the whole key.
        setScreen(Screen.Receive)
    }

    fun openSend(asset: WalletAsset) {
        // selectedAssetKey is left alone: if it still holds "USDT@bsc" and Send opens for ETH,
        // selectedAsset() sees that the symbols differ and returns "ETH".
        selectedSymbol = asset.symbol
        setScreen(Screen.Send)
    }

    fun openSwap(asset: WalletAsset, chain: String) {
        selectedSymbol = asset.symbol
        // Stored as "SYMBOL@chain", for example "ETH@arb" for ETH opened on the arb network.
        swapSelection = asset.symbol + "@" + chain
        setScreen(Screen.Swap)
    }

    /** A network's row opens Receive on that network (WalletActionTask2 kind 12). */
    fun openNetwork(asset: WalletAsset, network: AssetVariant) {
        // select stores "SYMBOL@chainId" before Receive opens, so Receive shows the chosen network
        // and not the first one.
        select(asset, network)
        setScreen(Screen.Receive)
    }

    @Suppress("UNUSED_PARAMETER")
    fun openOrder(order: OrderInfo) = setScreen(Screen.TxDetail)

    /** Opens the wallet sheet in add mode. */
    fun showCreateWallet() {
        // Only the request changes; the wallet sheet reacts to it, and clearRequest sets it back
        // to None.
        request.value = WalletRequest.Add
    }

    fun clearRequest() {
        request.value = WalletRequest.None
    }

    /**
     * Same as back(), which runs StateAction kind 0 against a new VaultStore.
     */
    fun goBack() = back()

    /** The scan screen, opened to scan a recipient. */
    fun openScan() {
        // Tells Scan that its result is a recipient for Send; openScanner sets "wc" instead.
        mode.value = "send"
        setScreen(Screen.Scan)
    }

    fun openHistory() = setScreen(Screen.History)

    /** Pull to refresh: the open wallet's portfolio loads again while the indicator shows. */
    fun pullRefresh() {
        // The flag is set on the caller's thread before the launch, so the indicator shows at
        // once.
        refreshing.value = true
        AppScope.scope.launch {
            try {
                // runCatching swallows any failure of the forced sync, so an error only ends the
                // refresh early and never reaches the caller.
                runCatching { ApiClient.syncSession(this@Session, true) }
            } finally {
                // Runs in finally on the main thread, so the indicator is turned off after both
                // success and failure.
                withContext(Dispatchers.Main) { refreshing.value = false }
            }
        }
    }

    /** A long press on the wallet name opens the wallet sheet. */
    fun onWalletLongPress() {
        // Same effect as showCreateWallet: the wallet sheet opens in add mode.
        request.value = WalletRequest.Add
    }

    fun openSupport() = setScreen(Screen.Support)

    /** The history row the transaction screen shows. */
    val selectedTx: MutableState<TxRow?> = mutableStateOf(null)

    fun openTransaction(row: TxRow) {
        // selectedOrder is not cleared here; the row is set so that the transaction screen shows
        // it ahead of any order.
        selectedTx.value = row
        setScreen(Screen.TxDetail)
    }

    fun getTokens(): List<PortfolioCoin> = tokens.value

    fun getCustomTokens(): List<SwapToken> = customTokens.value

    fun getCurrency(): String = currency.value

    /** The assets the pickers offer: the wallet's custom tokens, then the default assets. */
    fun assets(): List<WalletAsset> = (customAssets() + AssetUtils.defaultAssets()).distinctBy { it.symbol }

    // What Receive shows, Send's recipient that a scan fills.

    /** The asset and network Receive shows, as "SYMBOL@chain"; blank until one is chosen. */
    val selectedAssetKey: MutableState<String> = mutableStateOf("")

    /** The address Send sends to. */
    val recipient: MutableState<String> = mutableStateOf("")

    /** The Send or Swap request that opened the current screen (ActionDispatcher2 kind 15). */
    var pendingRequest: WalletRequest? = null

    /**
     * The key is the symbol and the network's chainId joined by "@", such as "USDC@base".
     */
    fun select(asset: WalletAsset, variant: AssetVariant) {
        selectedAssetKey.value = asset.symbol + "@" + variant.chainId
    }

    /** Send's scan button opens the scanner as Home's does (ActionHandler kinds 10, 18). */
    fun scanRecipient() = openScan()

    /** The open wallet, whose addresses Receive shows. */
    fun activeWallet(): WalletHolder? = st.value

    // Delete data: its way in and out, and ending the session when the phone is wiped.

    /** Opens Delete data (ActionHandler kind 4). */
    fun openDeleteData() = setScreen(Screen.DeleteData)

    /** The wallet storage this session's wallets come from. */
    val walletStore: VaultStore get() = VaultStore(PulzzApp.appContext)

    /**
     * The header's back on Delete data (PortfolioTask's other kind): before the server finished it
     * returns to Home, or to Welcome with no wallet left; after a complete deletion it closes the
     * session.
     */
    fun leaveDeletion(serverDone: Boolean, vault: VaultStore, progress: DeletionProgress) {
        // PortfolioTask kind 1 does it.
        PortfolioTask(serverDone, this, vault, progress, 1).invoke()
    }

    // SumBalancesAction's members.
    /** USD prices by symbol, as the per-chain transfer totals read them (accPrices). */
    val balanceMap: Map<String, Double> get() = accPrices.value
    /** A status shown in place of the computed one; SumBalancesAction resets it to None. */
    @JvmField val overrideState: MutableState<StatusOverride> = mutableStateOf(StatusOverride.None)

    /** System back once the server finished: nothing to return to, so only a complete deletion leaves. */
    fun onBackDuringDeletion(progress: DeletionProgress) {
        // If the deletion is not complete nothing happens, so the user stays on Delete data.
        if (progress.isComplete()) StartupState.reset(this)
    }

    /** Closes the open wallet and forgets what the session holds of the wallets, onboarding's too. */
    fun endSession() {
        // The open wallet's refresh and event stream stop first, so nothing writes its caches again.
        ApiClient.clear(this)
        // Clearing st makes currentAddresses and activeWallet return null.
        st.value = null
        referral = null
        // openAddresses going null also turns the derived unlocked state to false.
        openAddresses.value = null
        // resetSession runs after the wallet references are gone and before the onboarding fields
        // are cleared.
        resetSession(this)
        setMnemonic("")
        setImporting(false)
        setHasWallet(false)
        setNeedsPin(false)
        // Clears the Scan mode, so a scan left over from this session is not routed as "send" or
        // "wc".
        mode.value = ""
    }

    // Create and import a wallet: the new PIN's two entries and a notice; the
    // steps themselves are in Onboarding.kt.
    private val pinState = mutableStateOf("")
    /**
     * Like pinState it is private and reached only through the pin and pinConfirm properties.
     */
    private val pinConfirmState = mutableStateOf("")

    /** The new PIN as first typed, and its repetition on the confirm step. */
    var pin: String
        get() = pinState.value
        set(value) { pinState.value = value }
    /**
     * Compared with pin on the confirm step; both fields start empty.
     */
    var pinConfirm: String
        get() = pinConfirmState.value
        set(value) { pinConfirmState.value = value }

    /** A notice the last action left for Send, shown under its button (sendError). */
    var hint: String
        get() = sendError.value
        set(value) { sendError.value = value }

    // What NavigationHelper.refreshInBackground reads.
    /** Background refreshes of the open wallet are off. */
    var refreshDisabled = false

    /** Each refresh takes the next generation, so an older one can tell it was replaced. */
    val refresh = RefreshGeneration()

    // Send's asset selection, its fee loading, its error line and native balances.

    /** Send's asset as "SYMBOL@chain" (or the symbol an asset's Send button chose). */
    fun selectedAsset(): String =
        selectedAssetKey.value.takeIf { it.substringBefore("@") == selectedSymbol } ?: selectedSymbol

    fun selectAsset(asset: WalletAsset, variant: AssetVariant) {
        // Setting both values makes selectedAsset() return the full key: symbol "USDC" with
        // network base gives "USDC@base".
        selectedSymbol = asset.symbol
        select(asset, variant)
    }

    /** The last send's error, shown under Send's button. */
    val sendError: MutableState<String> = mutableStateOf("")

    /** Native coin balances by symbol (TRX ...). */
    fun symbolBalances(): Map<String, Double> = nativeBalances()

    /** Loads the network fee of [token]'s chain: gas prices and tiers on gas chains (GasPriceLoader). */
    suspend fun loadFees(
        token: AssetVariant,
        gasPrice: MutableState<java.math.BigInteger?>,
        gasTiers: MutableState<List<java.math.BigInteger>?>,
        blockSeconds: androidx.compose.runtime.MutableIntState,
        feeEstimate: MutableState<Double?>,
        maxFees: MutableState<List<java.math.BigInteger>?>,
    ) {
        // Bitcoin's fee is the backend's /btc/fees rate for a one-input, two-output transaction.
        if (token.chainId == "btc") feeEstimate.value = withContext(Dispatchers.IO) { BtcFeeFetcher(2, null).invokeSuspend(Unit) } as Double?
        if (token.chainId !in AssetUtils.gasChains()) return
        // The loader's result is untyped; the checked cast below decides whether it can be used.
        @Suppress("UNCHECKED_CAST")
        val fees = withContext(Dispatchers.IO) {
            // The chain id is wrapped in a new state just for this call, so later changes to token
            // do not reach the loader.
            GasPriceLoader(mutableStateOf(token.chainId), null).invokeSuspend(Unit)
        } as? Pair<Triple<java.math.BigInteger, List<java.math.BigInteger>, Int>, List<java.math.BigInteger>> ?: return
        // From the triple, the first value is the gas price, the second the list of tiers and the
        // third the block time in seconds.
        gasPrice.value = fees.first.first
        gasTiers.value = fees.first.second
        blockSeconds.intValue = fees.first.third
    }

    // History: the open wallet's cached transaction rows, the list's filters and
    // scroll, and the swap order the transaction screen shows.
    /** Transaction rows by chain, as last loaded or read from the disk cache. */
    val historyMemory: MutableMap<String, List<TxRow>> = mutableStateMapOf()

    /** History's rows, page cursors and filters for the open wallet. */
    var historyHolder: FilterState? = null

    /** Guards [historyMemory] against a wallet switch between a check and a write. */
    val historyLock = Any()

    /** Bumped when history should load again (after a sync or a send). */
    val historyState: MutableState<Int> = mutableStateOf(0)

    /**
     * Readers compare this number with the one they last loaded, and load again when historyState
     * has been bumped.
     */
    fun historyVersion(): Int = historyState.value

    /** Scroll position of each lazy list. */
    val listStates = HashMap<String, LazyListState>()

    /** The swap order the transaction screen shows when no row was opened. */
    val selectedOrder: MutableState<OrderDetails?> = mutableStateOf(null)

    /**
     * selectedTx is cleared first because the transaction screen shows a row ahead of an order.
     */
    fun openOrder(details: OrderDetails) {
        selectedTx.value = null
        selectedOrder.value = details
        setScreen(Screen.TxDetail)
    }

    // What WalletFlow's clearSession and openSession reset for the next wallet.
    /** Per-wallet values change under this lock (clearSession). */
    val settingsMutex = Any()
    /**
     * These per-wallet values are what the clearSession and openSession pair resets, under
     * settingsMutex, when the wallet changes.
     */
    val hidden: MutableState<Set<String>> = mutableStateOf(emptySet())
    val tokData: MutableState<Set<String>> = mutableStateOf(emptySet())
    val macData: MutableState<Set<String>> = mutableStateOf(emptySet())
    val macSeries: MutableState<Map<String, List<Double>>> = mutableStateOf(emptyMap())
    val lggd: MutableState<String> = mutableStateOf("")
    val routeLoading: MutableState<Boolean> = mutableStateOf(false)
    /** Wallet events handled and waiting (their ids), dropped with the wallet. */
    val handledEvents: MutableSet<String> = java.util.concurrent.ConcurrentHashMap.newKeySet()
    /**
     * A concurrent key set and a copy-on-write list, so event coroutines can add items while
     * another thread iterates a snapshot of them.
     */
    val pendingEvents: MutableList<Any> = java.util.concurrent.CopyOnWriteArrayList()
    var pvot: Any? = null
    val pvotState: MutableState<Any?> = mutableStateOf(null)
    /**
     * The route job in flight, if any; nothing here cancels it.
     */
    var routeJob: kotlinx.coroutines.Job? = null
    var quoteSymbol = ""
    val outRecord: MutableState<String> = mutableStateOf("")
    /**
     * recordOut and setDraftText only replace the whole text of their state.
     */
    fun recordOut(text: String) { outRecord.value = text }
    val draftText: MutableState<String> = mutableStateOf("")
    fun setDraftText(text: String) { draftText.value = text }
    // The token a swap starts from, "SYMBOL@chainId" (setBalanceLabel in some decompiled callers).
    val swapSelectionState: MutableState<String> = mutableStateOf("")
    /**
     * Writes go into swapSelectionState, so the Swap screen redraws when openSwap sets a new
     * "SYMBOL@chain".
     */
    var swapSelection: String
        get() = swapSelectionState.value
        set(value) { swapSelectionState.value = value }
    // Receive's asset as ActionHandler kind 9 sets it (blank: Receive starts without one).
    fun setInput(value: String) { selectedAssetKey.value = value }
    // StatusRunnable mode 0 bumps this when a send's receipt settles; the open wallet refreshes.
    var refreshCount: Int = 0
        set(value) { field = value; pullRefresh() }
    // CallbackFunction kind 2 picks Receive's asset and network by its "SYMBOL@chain" key.
    fun select(key: String) { selectedAssetKey.value = key }
    // An amount field has focus (ActionLambda kind 0 sets it on focus changes).
    val inputActive: MutableState<Boolean> = mutableStateOf(false)
    // WalletBlocks' "Add funds" button opens Receive.
    fun addFunds() = setScreen(Screen.Receive)
    // What WalletActionTask2 modes 2 and 3 read and set.
    /** A password/phrase field shows its text (mode 2 then hands back to the screen first). */
    var isPasswordVisible: Boolean = false
    /** A wallet is open (unlocked). */
    val unlocked: androidx.compose.runtime.State<Boolean> = androidx.compose.runtime.derivedStateOf { openAddresses.value != null }
    /** A pasted wallet address becomes the address being entered (the recipient). */
    fun setWalletAddress(address: String) { recipient.value = address }
}
