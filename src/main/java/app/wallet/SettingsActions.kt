package app.wallet

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import wallet.core.jni.CoinType
import wallet.core.jni.HDWallet
import java.util.Locale
import space.pulzz.app.PulzzApp

// What the profile, invite and support screens ask of the session and the vault.

/** The EVM address, which the invite code and per-wallet settings key on. */
val Addresses.address: String get() = ethereum

/** The receive addresses of [wallet]'s phrase, one per chain family. */
fun walletAddresses(wallet: SigningWallet): Addresses {
    val hd = HDWallet(wallet.phrase, "")
    // The arguments follow Addresses' constructor order, one CoinType each.
    return Addresses(
        hd.getAddressForCoin(CoinType.ETHEREUM),
        hd.getAddressForCoin(CoinType.BITCOIN),
        hd.getAddressForCoin(CoinType.SOLANA),
        hd.getAddressForCoin(CoinType.TON),
        hd.getAddressForCoin(CoinType.TRON),
    )
}

fun Session.goBack() = back()

fun Session.openRecoveryPhrase() = navigate(Screen.ShowPhrase)

fun Session.openInvite() = navigate(Screen.Invite)

fun Session.openSupport() = navigate(Screen.Support)

fun Session.openWalletConnect() = navigate(Screen.WalletConnect)

/** Shows amounts in [code] from now on, and keeps it for the next start. */
fun Session.setCurrency(vault: VaultStore, code: String) {
    currency.value = code
    // apply() writes in the background; the in-memory value already changed above, so the screen
    // does not wait for the disk.
    vault.prefs.edit().putString("currency", code).apply()
    // Rates are reloaded so amounts switch to the new code.
    loadRates()
}

/** Loads the fx rates (FxRateLoader: cached for six hours, else /fx) that amounts are shown in. */
fun Session.loadRates() {
    AppScope.scope.launch {
        val loaded = loadFxRates(this@loadRates)
        // The state is touched only on the main thread. Loaded rates replace same-keyed ones and
        // leave the others.
        withContext(Dispatchers.Main) { rates.value = rates.value + loaded }
    }
}

/** Reads how many friends joined with [code] (the backend counts codes it is asked about). */
suspend fun Session.registerInviteCode(code: String) {
    // A blank code is never sent to the backend.
    if (code.isBlank()) return
    @Suppress("UNCHECKED_CAST")
    val count = withContext(Dispatchers.IO, FetchReferralCountCoroutine(code, null) as suspend CoroutineScope.() -> Any?)
    // The reply is shown as text whatever its type.
    invitedCount.value = count.toString()
}

/** Sends a friend's invite code; [state] goes "busy", then "done" or "err". */
fun Session.applyFriendCode(code: String, state: MutableState<String>) {
    state.value = "busy"
    // Trimmed and upper-cased with Locale.ROOT, so " ab12 " is sent as "AB12" under any device
    // language.
    val body = JSONObject().put("code", code.trim().uppercase(Locale.ROOT)).put("install_id", SwapApi.installId).toString()
    AppScope.scope.launch {
        // A network or parse failure, or a reply without "ok", counts as false.
        val ok = runCatching { JSONObject(ApiClient.post(ApiClient.baseUrl() + "/referral", body)).optBoolean("ok") }.getOrDefault(false)
        @Suppress("UNCHECKED_CAST")
        (SetDoneOnResult(ok, state, null) as suspend CoroutineScope.() -> Any?)(this)
    }
}

/**
 * A wallet is open again: after a log-out, push registration resumes (WalletFlow.unlockVault's
 * push step; the flag defaults to true, so only a log-out makes it register again).
 */
fun markWalletPresent() {
    val ctx = PulzzApp.instance()
    val watch = ctx.getSharedPreferences("pulzz-watch", Context.MODE_PRIVATE)
    // The default is true, so a fresh install never registers here. Only a stored false flips
    // back, and it registers the push token once.
    if (!watch.getBoolean("wallet-present", true)) { watch.edit().putBoolean("wallet-present", true).apply(); SwapApi.registerPushToken(ctx) }
}

/** Turns fingerprint unlock on (after the device prompt) or off (SettingsToggleHandler kind 2). */
@Suppress("UNCHECKED_CAST")
fun VaultStore.setBiometricUnlock(context: Context, state: MutableState<Boolean>, enabled: Boolean) =
    SettingsToggleHandler(context, this, state as MutableState<Any?>, 2).invoke(enabled)

/** The notification switches of the profile screen. */
object BalanceAlerts {
    /** Balance alerts on or off: kept in [prefs], push registered or dropped (SettingsToggleHandler kind 1). */
    @Suppress("UNCHECKED_CAST")
    fun setEnabled(prefs: SharedPreferences, context: Context, state: MutableState<Boolean>, enabled: Boolean) =
        SettingsToggleHandler(prefs, context, state as MutableState<Any?>, 1).invoke(enabled)

    /** New-token alerts of one wallet, kept under [key] and told to the backend (TradeSettingsHandler kind 1). */
    fun setNewTokenAlerts(
        prefs: SharedPreferences,
        key: String,
        context: Context,
        session: Session,
        state: MutableState<Boolean>,
        enabled: Boolean,
    ) = TradeSettingsHandler(prefs, key, context, session, state).invoke(enabled)
}

/** Tells the backend whether this install wants a push when a new token reaches [address]. */
suspend fun NotifyTokens(context: Context, address: String, enabled: Boolean) {
    val id = SwapApi.waitForInstallId(context)
    // Without an install id nothing is sent.
    if (id.isBlank()) return
    val body = JSONObject().put("install_id", id).put("address", address).put("enabled", enabled).toString()
    // A failed post is caught here and the caller is told nothing.
    runCatching { withContext(Dispatchers.IO) { ApiClient.post(ApiClient.baseUrl() + "/push/new-tokens", body) } }
}
