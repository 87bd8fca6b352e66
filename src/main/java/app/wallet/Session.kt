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
import wallet.core.jni.CoinType
import wallet.core.jni.HDWallet

/**
 * The state of one run of the app: the screen shown and the way back to earlier ones, and what the
 * onboarding steps collect. Compose reads it through snapshot state, so a change redraws.
 */
class Session {

    /** Fiat currency that amounts are shown in. */
    val currency: MutableState<String> = mutableStateOf("USD")

    /** The screen on show. */
    private val screenState = mutableStateOf(Screen.Welcome)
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
    val importing: MutableState<Boolean> = mutableStateOf(false)
    val hasWallet: MutableState<Boolean> = mutableStateOf(false)
    val needsPin: MutableState<Boolean> = mutableStateOf(false)

    fun currentScreen(): Screen = screen

    /** Shows [next]; unless this is a back move, the screen left is remembered for going back. */
    fun setScreen(next: Screen) {
        if (!navigatedBack && next != screen) screenStack.add(screen)
        navigatedBack = false
        screenState.value = next
    }

    fun navigate(next: Screen) = setScreen(next)

    /** Home is a root: nothing before it is returned to. */
    fun openHome() {
        screenStack.clear()
        setScreen(Screen.Home)
    }

    fun assetId(): String = selectedAssetId.value

    /** Identifies what is on show: the screen, and on the detail screen also the asset. */
    fun screenKey(): String =
        currentScreen().name + if (currentScreen() == Screen.AssetDetail) ":" + assetId() else ""

    /** A newly shown screen starts with the bottom bar visible. */
    fun onScreenShown() {
        navHidden.value = false
    }

    fun onLifecycleEvent(event: Lifecycle.Event) {
        // Only stop and start change closing; other events keep the current value.
        closing = when (event) {
            Lifecycle.Event.ON_STOP -> true
            Lifecycle.Event.ON_START -> false
            else -> closing
        }
    }

    fun hasSeed(): Boolean = mnemonic.value.isNotBlank()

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

    /**
     * Goes back to the last remembered screen, skipping Unlock, which is never returned to; with
     * nothing left it shows Welcome. Interim: StateAction kind 0 is the full back move.
     */
    fun back() {
        navigatedBack = true
        var previous = screenStack.removeLastOrNull()
        while (previous == Screen.Unlock) previous = screenStack.removeLastOrNull()
        setScreen(previous ?: Screen.Welcome)
    }

    /** Restoring starts from an empty phrase that the Confirm screen fills in. */
    fun startImport(walletStored: Boolean) {
        setMnemonic("")
        setImporting(true)
        setHasWallet(walletStored)
        setNeedsPin(false)
        setScreen(Screen.Confirm)
    }

    /** Bumped to ask the Unlock screen to start the device prompt again. */
    val unlockRequests: MutableIntState = mutableIntStateOf(0)

    /**
     * The vault was unlocked: the wallet is read and Home opens. Interim: WalletFlow's
     * openSession (addresses, cached balances, WalletConnect, startup jobs) takes over once
     * WalletFlow.kt compiles.
     */
    fun unlock(vault: VaultStore) {
        applyUnlockedWallet(this, vault, vault.unlockWallet())
    }

    /** Unlocks a seedless wallet with its passkey. Interim: the passkey sign-in is a later job. */
    @Suppress("UNUSED_PARAMETER", "RedundantSuspendModifier")
    suspend fun unlockSeedless(context: Context, vault: VaultStore, onError: (String) -> Unit) {
        onError("Passkey sign-in is not available in this build yet.")
    }

    // Wallet connections job: the Connect screen and pairing by QR code.

    /** Opens the Connect screen (the WalletConnect row in Settings). */
    fun openWalletConnect() = setScreen(Screen.Connect)

    /**
     * Interim (until WalletFlow's openSession): WalletConnect answers for the opened wallet's EVM
     * address; the account is the address index.
     */
    fun bindWalletConnect(vault: VaultStore) {
        val wallet = vault.unlockWallet()
        val key = HDWallet(wallet.phrase, "").getKey(CoinType.ETHEREUM, "m/44'/60'/0'/0/${wallet.account}")
        unlockVault(vault, CoinType.ETHEREUM.deriveAddress(key))
    }

    /** Opens the scanner for a wc: QR code; its result pairs and comes back to Connect. */
    fun openScanner() {
        mode.value = "wc"
        setScreen(Screen.Scan)
    }

    // unlock job: the unlock requests, a check in progress, the open wallet.
    /** Numbers the PIN checks; a stop makes the running ones stale. */
    val lock = SessionLock()

    /** A PIN or passkey check is running. */
    var started = false

    /** The wallet the session has open; null while locked. */
    var referral: SigningWallet? = null

    // Settings, invite and support (issues 14 and 15): the open wallet and the invite count.
    /** The open wallet's addresses, read at unlock; null while locked or after logging out. */
    val openAddresses: MutableState<Addresses?> = mutableStateOf(null)

    /** The open wallet: its EVM address keys the invite code and the per-wallet settings. */
    val wallet: Addresses? get() = openAddresses.value

    /** Friends who joined with this wallet's invite code, as the backend counts them ("off" if unreadable). */
    val invitedCount: MutableState<String> = mutableStateOf("0")

    // History (issue 12): the open wallet's addresses, its cached transaction rows, the list's
    // filters and scroll, and the transaction the detail screen shows.
    /** The open wallet's addresses; null while locked. Interim: Home's openSession keeps them. */
    fun currentAddresses(): Addresses? = openAddresses.value

    /** Transaction rows by chain, as last loaded or read from the disk cache. */
    val historyMemory: MutableMap<String, List<TxRow>> = mutableStateMapOf()

    /** History's rows, page cursors and filters for the open wallet. */
    var historyHolder: FilterState? = null

    /** Guards [historyMemory] against a wallet switch between a check and a write. */
    val historyLock = Any()

    /** Bumped when history should load again (after a sync or a send). */
    val historyState: MutableState<Int> = mutableStateOf(0)

    fun historyVersion(): Int = historyState.value

    /** Scroll position of each lazy list. */
    val listStates = HashMap<String, LazyListState>()

    fun openHistory() = setScreen(Screen.History)

    /** The history row the transaction screen shows. */
    val selectedTx: MutableState<TxRow?> = mutableStateOf(null)

    fun openTransaction(row: TxRow) {
        selectedTx.value = row
        setScreen(Screen.TxDetail)
    }

    /** The swap order the transaction screen shows when no row was opened. */
    val selectedOrder: MutableState<OrderDetails?> = mutableStateOf(null)

    fun openOrder(details: OrderDetails) {
        selectedTx.value = null
        selectedOrder.value = details
        setScreen(Screen.TxDetail)
    }
}
