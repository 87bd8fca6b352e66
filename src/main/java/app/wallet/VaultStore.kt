/*
 * Keeps wallet recovery phrases, a PIN hash, PIN lockout counters and per-wallet addresses in one
 * encrypted shared-preferences file, and hands the active wallet's phrase to signing code. Wallet
 * ids are stored as one comma-separated list, and each id has its own serialized entry. The active
 * wallet's phrase is also copied under a single phrase key, which is the only wallet record while
 * the list is empty; ensureDefaultWallet turns that case into a "main" entry and runs before a new
 * slot is added. Methods that read and then rewrite several keys together hold the shared
 * stateLock. Failed PIN tries grow a lockout, and its remaining time is judged from device uptime
 * and boot count as well as the wall clock.
 */
package app.wallet

import android.content.Context
import android.content.SharedPreferences
import android.os.SystemClock
import android.provider.Settings
import androidx.compose.runtime.MutableState
import space.pulzz.app.PulzzApp
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.spec.InvalidKeySpecException
import java.util.Base64
import java.util.LinkedHashMap

/* Encrypted storage for the wallet phrases, the PIN hash and the PIN lockout state. */
class VaultStore(context: Context) {

    /**
     * Uses the application context's resolver so the store does not hold an Activity; bootCount
     * reads the system boot counter through it.
     */
    val resolver = context.applicationContext.contentResolver
    /**
     * All vault state lives in this one file: names are encrypted with AES-256-SIV so lookups stay
     * deterministic, values with AES-256-GCM, both under an AES-256-GCM master key.
     */
    val prefs =
        EncryptedSharedPreferences.create(
            context,
            "pulzz-vault",
            MasterKey.Builder(context).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build(),
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
        )

    /**
     * Checks only the single phrase key, not the wallet list; listWalletIds and getWalletIds use
     * it as their fallback when the list is empty.
     */
    fun hasPhrase(): Boolean = prefs.contains(KEY_PHRASE)

    /** A wallet is stored: a saved wallet entry or a legacy phrase. */
    fun haveWallet(): Boolean = runCatching { listWalletIds().isNotEmpty() }.getOrDefault(false)

    /** The welcome screen offers the passkey entry only for a seedless wallet set up here. */
    fun showsSecondaryEntry(): Boolean = runCatching { prefs.getBoolean("seedless", false) }.getOrDefault(false)

    /**
     * Runs under stateLock so a concurrent setActiveWallet or createVault cannot change the active
     * entry mid-read; a failed read of the active entry, or a null from resolveTokenSelection,
     * surfaces as WalletUnreadableException.
     */
    fun unlockWallet(): SigningWallet {
        synchronized(stateLock) {
            val stored =
                try {
                    prefs.getString(walletKey(activeWalletId()), null)
                } catch (e: Exception) {
                    throw WalletUnreadableException()
                }
            // The phrase key and the wallet list are read leniently: a failure gives null and
            // false rather than aborting the unlock.
            val legacy = runCatching { prefs.getString(KEY_PHRASE, null) }.getOrNull()
            val noWallets = runCatching {
                splitCsv(prefs.getString(KEY_WALLETS, "")).isEmpty()
            }.getOrDefault(false)
            val resolved = resolveTokenSelection(
                stored,
                legacy,
                noWallets,
                RecoveryPhraseCheck.instance,
            ) ?: throw WalletUnreadableException()
            // When the resolver sets flag, its value is copied back to the phrase key with apply,
            // so the write finishes in the background and any error is dropped.
            if (resolved.flag) {
                runCatching {
                    prefs.edit().also {
                        it.putString(KEY_PHRASE, resolved.value as String)
                    }.apply()
                }
            }
            return SigningWallet(resolved.value as String, resolved.count)
        }
    }

    /**
     * Returns silently, leaving the active wallet unchanged, when the id has no entry or its
     * phrase fails isMnemonic.
     */
    fun setActiveWallet(id: String) {
        synchronized(stateLock) {
            val phrase =
                getWalletInfo(id)
                    ?.phrase
                    ?.takeIf { MnemonicUtils.isMnemonic(it) }
                    ?: return
            // Both keys go into one committed edit, so the active id and the phrase copy stay in
            // step.
            prefs.edit().also {
                it.putString(KEY_ACTIVE, id)
                it.putString(KEY_PHRASE, phrase)
            }.commit()
        }
    }

    /**
     * Uses commit rather than apply, so the flag is on disk before the caller updates its UI.
     */
    fun setBiometricEnabled(enabled: Boolean) {
        val editor = prefs.edit()
        editor.putBoolean("bio", enabled)
        editor.commit()
    }

    /**
     * Sets the marker values -1 for uptime and boot; with them remainingLockMillis reads only the
     * wall-clock deadline, which is now 0, and so returns 0.
     */
    fun resetLockState() {
        clearLockState(prefs.edit()).commit()
    }

    /**
     * Falls back to "main" both when the key is missing and when it holds null.
     */
    fun activeWalletId(): String = prefs.getString(KEY_ACTIVE, WALLET_ID) ?: WALLET_ID

    /**
     * Example: an empty list with a phrase stored gives ["main"]; with neither, an empty list.
     */
    fun listWalletIds(): List<String> =
        splitCsv(prefs.getString(KEY_WALLETS, "")).ifEmpty {
            if (hasPhrase()) listOf(WALLET_ID) else emptyList()
        }

    /**
     * Gives the same result as listWalletIds, but splits the list here and drops blank pieces.
     */
    fun getWalletIds(): List<String> {
        val ids = (prefs.getString(KEY_WALLETS, "") ?: "").split(",").filter { !it.isBlank() }
        return ids.ifEmpty { if (hasPhrase()) listOf(WALLET_ID) else emptyList() }
    }

    /**
     * A listed id whose entry is missing or unparsable still appears, named "Wallet" with account
     * 0.
     */
    fun listWallets(): List<Triple<String, String, Int>> {
        val ids = (prefs.getString(KEY_WALLETS, "") ?: "").split(",").filter { !it.isBlank() }
        if (ids.isEmpty()) {
            return if (hasPhrase()) listOf(Triple(WALLET_ID, "Wallet", 0)) else emptyList()
        }
        return ids.map { id ->
            val info = getWalletInfo(id)
            Triple(id, info?.name ?: "Wallet", info?.account ?: 0)
        }
    }

    // Wallets holding the same phrase share one number; the rest are numbered by position.
    fun walletNumbers(): ArrayList<Int> {
        // Example: phrases [A, B, A, none] give [1, 2, 1, 4], because the third matches the first
        // by indexOf and the missing one keeps its position number.
        val phrases = listWalletIds().map { getWalletInfo(it)?.phrase }
        // A phrase that normalizes to an empty string counts as missing and is numbered by
        // position.
        val normalized = phrases.map { phrase -> phrase?.let { normalizePhrase(it) }?.takeIf { it.length > 0 } }
        return normalized.mapIndexedTo(ArrayList(normalized.size)) { index, phrase ->
            if (phrase == null) index + 1 else normalized.indexOf(phrase) + 1
        }
    }

    fun getWalletInfo(id: String): SlotRecord? =
        prefs.getString(walletKey(id), null)?.let { parseImportedWallet(it) }

    /**
     * Writes only when the wallet list is empty and there is something to adopt: an existing
     * "main" entry is listed and made active as is, and a single-key phrase that passes isMnemonic
     * and has no line breaks becomes a "Wallet" entry with account 0. With nothing to adopt it
     * returns true without writing; any exception gives false.
     */
    fun ensureDefaultWallet(): Boolean =
        runCatching {
            val ids = prefs.getString(KEY_WALLETS, "")
            val legacyPhrase = prefs.getString(KEY_PHRASE, null)
            val hasMain = prefs.contains(walletKey(WALLET_ID))
            val wallets =
                if (splitCsv(ids).isEmpty()) {
                    when {
                        hasMain -> PendingEntry(null, 0)
                        legacyPhrase != null ->
                            legacyPhrase
                                .takeIf { MnemonicUtils.isMnemonic(it) && '\n' !in it && '\r' !in it }
                                ?.let { PendingEntry(serializeWalletEntry("Wallet", 0, it), 0) }
                        else -> null
                    }
                } else {
                    null
                }
            if (wallets == null) {
                true
            } else {
                prefs.edit().also { store ->
                    store.putString(KEY_WALLETS, WALLET_ID)
                    store.putString(KEY_ACTIVE, WALLET_ID)
                    wallets.entry?.let { store.putString(walletKey(WALLET_ID), it) }
                }.commit()
            }
        }.getOrDefault(false)

    // Unsalted SHA-256 and low-iteration hashes still verify but ask for a rehash.
    fun checkPin(pin: String): PinResult {
        // A stored value without the pbkdf2-sha256 tag is taken as a hex SHA-256 digest; an empty
        // value is rejected.
        val stored = (prefs.getString(KEY_LOCK, "") ?: "").trim()
        var result: PinResult = PinRejected
        if (stored.length != 0) {
            // The digest of the UTF-8 PIN is compared as hex ignoring case; a match returns
            // PinRehash with a freshly generated hash.
            if (!stored.startsWith("pbkdf2-sha256\$")) {
                val digest = MessageDigest.getInstance("SHA-256").digest(pin.toByteArray(Charsets.UTF_8))
                if (digest.joinToString("") { "%02x".format(it) }.equals(stored, ignoreCase = true)) {
                    return PinRehash(generatePinHash(pin))
                }
            } else {
                // The tagged form splits on "$" into exactly four parts: tag, iteration count,
                // Base64 salt and Base64 hash; any other count is rejected.
                val parts = stored.split("\$")
                if (parts.size == 4) {
                    val iterations = parts[1].toIntOrNull()
                    // Counts below 100000 are rejected outright, so only counts from 100000 to
                    // 119999 verify with a rehash.
                    if (iterations != null && iterations >= 100000) {
                        val salt = runCatching { Base64.getDecoder().decode(normalizeBase64(parts[2])) }.getOrNull()
                        if (salt != null) {
                            val hash = runCatching { Base64.getDecoder().decode(normalizeBase64(parts[3])) }.getOrNull()
                            // The salt must be at least 8 bytes and the hash at least 16;
                            // MessageDigest.isEqual compares the whole arrays.
                            if (hash != null && salt.size >= 8 && hash.size >= 16 &&
                                MessageDigest.isEqual(hash, derivePinHash(pin, salt, iterations))
                            ) {
                                // Example: a match at 110000 iterations gives PinRehash of the
                                // same salt re-encoded; at 120000 or more it gives PinAccepted.
                                result = if (iterations < 120000) PinRehash(encodePinHash(pin, salt)) else PinAccepted
                            }
                        }
                    }
                }
            }
        }
        return result
    }

    /**
     * Reads the "a." record that saveAddresses writes; it needs exactly five pipe-separated fields
     * and returns the first, the ethereum value, unless it is blank.
     */
    fun getWalletAddress(id: String): String? =
        prefs.getString("a.$id", null)
            ?.split("|")
            ?.takeIf { it.size == EXPORT_FIELDS }
            ?.firstOrNull()
            ?.takeIf { it.isNotBlank() }

    /**
     * Entries are stored one per line; blank lines are dropped.
     */
    fun getHistory(): ArrayList<String> =
        (prefs.getString(KEY_HISTORY, "") ?: "")
            .lines()
            .filter { it.isNotBlank() }
            .let { ArrayList(it) }

    /**
     * Holds stateLock over migration, checks and save together; a failed migration gives fourth, a
     * missing or invalid phrase for id gives fifth, and ten or more wallets give second.
     */
    fun checkWalletSlot(id: String): Marker {
        synchronized(stateLock) {
            if (!ensureDefaultWallet()) {
                return Sentinel.fourth
            }
            val ids = listWalletIds()
            val wallets = ids.map { getWalletInfo(it) }
            val phrase = getWalletInfo(id)?.phrase
            val count = ids.size
            return when {
                phrase == null || !MnemonicUtils.isMnemonic(phrase) -> Sentinel.fifth
                // Otherwise nextIndex picks the account from every wallet's phrase and account
                // pair; null from it gives fifth, and a number is saved as a new wallet.
                count >= MAX_WALLETS -> Sentinel.second
                else ->
                    MnemonicUtils.nextIndex(
                        phrase,
                        ArrayList(wallets.map { it?.phrase to (it?.account ?: 0) }),
                    )
                        ?.let { addWallet(it, phrase, ids) }
                        ?: Sentinel.fifth
            }
        }
    }

    /**
     * The id is System.nanoTime as text, raised by one until unused; any exception from saveWallet
     * gives fourth instead of propagating.
     */
    fun addWallet(
        account: Int,
        phrase: String,
        ids: List<String>,
    ): Marker {
        var stamp = System.nanoTime()
        while (ids.contains(stamp.toString())) {
            stamp += 1L
        }
        val id = stamp.toString()
        return if (runCatching { saveWallet(id, account, phrase) }.getOrDefault(false)) Sentinel.first else Sentinel.fourth
    }

    fun saveWallet(
        id: String,
        account: Int,
        phrase: String,
    ): Boolean {
        val ids = splitCsv(prefs.getString(KEY_WALLETS, ""))
        val active = prefs.getString(KEY_PHRASE, null)
        val savedPhrases = ids.map { walletId -> getWalletInfo(walletId)?.phrase }

        val current = active?.let { normalizePhrase(it) }?.takeIf { MnemonicUtils.isMnemonic(it) }
        // Saves when the phrase key holds no valid phrase, when the new phrase equals it, or when
        // some listed wallet holds it; refuses when the list is empty or no listed wallet matches.
        // Comparison is on normalized phrases.
        val shouldSave =
            when {
                current == null -> true
                current == normalizePhrase(phrase) -> true
                savedPhrases.isEmpty() -> false
                savedPhrases.any { saved -> saved != null && normalizePhrase(saved) == current } -> true
                else -> false
            }
        if (!shouldSave) {
            return false
        }
        // Appends the id, writes an entry with an empty name, and makes the new wallet active with
        // its phrase copied, all in one committed edit.
        return prefs.edit()
            .putString(KEY_WALLETS, (ids + id).joinToString(","))
            .putString(walletKey(id), serializeWalletEntry("", account, phrase))
            .putString(KEY_ACTIVE, id)
            .putString(KEY_PHRASE, phrase)
            .commit()
    }

    fun saveAddresses(
        ethereum: String?,
        bitcoin: String?,
        solana: String?,
        ton: String,
        tron: String?,
    ) {
        // Field order is fixed at ethereum, bitcoin, solana, ton, tron, since getWalletAddress
        // reads only the first.
        val joined =
            listOf(
                ethereum,
                bitcoin,
                solana,
                ton,
                tron,
            ).joinToString("|")
        // Stored under the wallet active at call time and written with apply, so the write
        // completes in the background.
        prefs.edit().putString("a.${activeWalletId()}", joined).apply()
    }

    /**
     * Each key is read with the type it is written with: the lockout counters as Int or Long as
     * clearLockState and registerFailedUnlock put them, everything else as a String.
     */
    fun readWalletPrefs(keys: ArrayList<String>): LinkedHashMap<String, Any> {
        val map = LinkedHashMap<String, Any>()
        for (key in keys) {
            val value =
                runCatching {
                    if (!prefs.contains(key)) {
                        null
                    } else {
                        when (key) {
                            KEY_BOOT -> prefs.getInt(key, 0)
                            KEY_MONO -> prefs.getLong(key, 0L)
                            KEY_WAIT -> prefs.getLong(key, 0L)
                            KEY_FAILS -> prefs.getInt(key, 0)
                            KEY_UNTIL -> prefs.getLong(key, 0L)
                            else -> prefs.getString(key, null)
                        }
                    }
                }.getOrNull()
            // Keys that are absent or fail to read are left out, so the map holds only values that
            // existed.
            if (value != null) {
                map[key] = value
            }
        }
        return map
    }

    companion object {
        private const val KEY_PHRASE = "phrase"
        private const val KEY_LOCK = "lock"
        private const val KEY_FAILS = "lock.fails"
        private const val KEY_UNTIL = "lock.until"
        private const val KEY_WAIT = "lock.wait"
        private const val KEY_MONO = "lock.mono"
        private const val KEY_BOOT = "lock.boot"
        private const val KEY_WALLETS = "wallets"
        private const val KEY_ACTIVE = "active"
        private const val KEY_HISTORY = "history"
        private const val WALLET_ID = "main"
        private const val MAX_WALLETS = 10
        private const val EXPORT_FIELDS = 5
        /**
         * Example lockout: tries 1 and 2 wait 0, try 3 waits 5000 ms, try 4 10000, doubling until
         * try 12 hits the 1800000 ms cap; the shift cap keeps the shift amount bounded, since Long
         * shl uses only its low six bits.
         */
        private const val LOCK_FREE_TRIES = 3
        private const val LOCK_BASE = 5000L
        private const val LOCK_MAX_SHIFT = 16
        private const val PIN_LOCK_MAX_MS = 1800000L

        /**
         * Lives in the companion, so every instance shares one boot-count value; null means it has
         * not been read yet.
         */
        val bootCountCache = NullableIntCache()

        fun walletKey(id: String) = "w.$id"

        /**
         * Returns the editor so callers can add more changes or commit it themselves.
         */
        fun clearLockState(editor: SharedPreferences.Editor) =
            editor
                .putInt(KEY_FAILS, 0)
                .putLong(KEY_UNTIL, 0L)
                .putLong(KEY_WAIT, 0L)
                .putLong(KEY_MONO, -1L)
                .putInt(KEY_BOOT, -1)

        /**
         * Counts the try and records deadline, wait, uptime and boot count in one commit, so
         * remainingLockMillis sees a consistent set; returns the wait just imposed.
         */
        fun registerFailedUnlock(store: VaultStore): Long {
            val now = System.currentTimeMillis()
            val p = store.prefs
            val tried = p.getInt(KEY_FAILS, 0) + 1
            val wait =
                if (tried < LOCK_FREE_TRIES) {
                    0L
                } else {
                    (
                        LOCK_BASE shl
                            (
                                (tried - LOCK_FREE_TRIES)
                                    .coerceAtMost(LOCK_MAX_SHIFT)
                            )
                    ).coerceAtMost(PIN_LOCK_MAX_MS)
                }
            p.edit()
                .putInt(KEY_FAILS, tried)
                .putLong(KEY_UNTIL, now + wait)
                .putLong(KEY_WAIT, wait)
                .putLong(KEY_MONO, SystemClock.elapsedRealtime())
                .putInt(KEY_BOOT, store.bootCount)
                .commit()
            return wait
        }

        /**
         * Without uptime data, or with a zero wait, only the wall-clock deadline matters.
         */
        fun remainingLockMillis(store: VaultStore): Long {
            val now = System.currentTimeMillis()
            val p = store.prefs
            val wait = p.getLong(KEY_WAIT, 0L)
            val until = p.getLong(KEY_UNTIL, 0L)
            val mono = p.getLong(KEY_MONO, -1L)
            val boot = p.getInt(KEY_BOOT, -1)
            val nowMono = SystemClock.elapsedRealtime()
            val nowBoot = store.bootCount
            val wall = (until - now).coerceIn(0L, PIN_LOCK_MAX_MS)
            if (mono < 0) {
                // Without a recorded uptime only the wall clock is available.
                return wall
            }

            // A zero wait means the failures so far are within the free tries.
            val ceiling = wait.coerceIn(0L, PIN_LOCK_MAX_MS)
            if (ceiling == 0L) {
                return 0L
            }
            // Boot counts decide when both are known; otherwise uptime that has not gone backwards
            // is taken as the same boot.
            val sameUptime =
                if (boot >= 0 && nowBoot >= 0) boot == nowBoot else nowMono >= mono
            return when {
                // Example in the same boot: wait 20000, recorded uptime 100000, current 108000, so
                // 12000 ms remain whatever the wall clock says.
                sameUptime -> (ceiling - (nowMono - mono)).coerceIn(0L, ceiling)
                // After a reboot with uptime still below the wait, the larger of wait minus uptime
                // and the wall-clock remainder is used, capped at the wait; past that, nothing
                // remains.
                nowMono < ceiling -> maxOf(ceiling - nowMono, wall).coerceAtMost(ceiling)
                else -> 0L
            }
        }

        @Throws(NoSuchAlgorithmException::class, InvalidKeySpecException::class)
        fun createVault(
            store: VaultStore,
            mnemonic: String,
            pin: String,
        ) {
            synchronized(stateLock) {
                // When a phrase is already stored the call throws with SlotTaken's code; with none
                // it proceeds.
                val lockFree = store.prefs.getString(KEY_LOCK, "").isNullOrEmpty()
                val hasMnemonic = store.hasPhrase()
                val reason =
                    if ((if (store.hasPhrase()) PhraseState.Active else PhraseState.New) == PhraseState.New) {
                        SlotResult.Ok
                    } else {
                        when {
                            hasMnemonic -> SlotResult.SlotTaken
                            !lockFree -> SlotResult.PinTaken
                            else -> SlotResult.Ok
                        }
                    }
                if (reason != SlotResult.Ok) {
                    throw AppStateException(reason.errorCode)
                }

                // Phrase, PIN hash and reset lockout counters are staged in one editor so they
                // land in a single commit.
                val edit = store.prefs.edit()
                edit.putString(KEY_PHRASE, mnemonic)
                val hashedPin = generatePinHash(pin)
                edit.putString(KEY_LOCK, hashedPin)
                clearLockState(edit)
                val keys = arrayListOf(KEY_PHRASE, KEY_LOCK, KEY_FAILS, KEY_UNTIL, KEY_WAIT, KEY_MONO, KEY_BOOT)
                val existingIds = store.prefs.getString(KEY_WALLETS, "")
                // With no wallet list a "main" entry is created and made active; otherwise the
                // active wallet's entry keeps its name and account and gets the new phrase.
                if (existingIds.isNullOrBlank()) {
                    edit.putString(KEY_WALLETS, WALLET_ID)
                    edit.putString(KEY_ACTIVE, WALLET_ID)
                    edit.putString(
                        walletKey(WALLET_ID),
                        serializeWalletEntry("Wallet", 0, mnemonic),
                    )
                    keys.addAll(listOf(KEY_WALLETS, KEY_ACTIVE, walletKey(WALLET_ID)))
                } else {
                    val activeId = store.activeWalletId()
                    val existing = store.getWalletInfo(activeId)
                    edit.putString(
                        walletKey(activeId),
                        serializeWalletEntry(
                            existing?.name ?: "Wallet",
                            existing?.account ?: 0,
                            mnemonic,
                        ),
                    )
                    keys.add(walletKey(activeId))
                }
                // Old values, restored if the commit fails.
                val previous = store.readWalletPrefs(keys)
                val rollback = {
                    store.prefs.edit().applyRollback(keys, previous)
                }
                // A failed commit triggers the rollback, ignoring its own failure, before the
                // error is raised.
                if (!edit.commit()) {
                    runCatching { rollback() }
                    throw AppStateException("Could not save the wallet — nothing was changed. Try again.")
                }
            }
        }
    }

    // Retries once when the first attempt fails.
    fun tryUnlock(): Boolean =
        synchronized(stateLock) {
            // The second run happens only when the first returns false; the result is true if
            // either succeeds.
            val attempt = { ensureDefaultWallet() }
            attempt() || attempt()
        }

    // Cached system boot count, or -1 when it cannot be read.
    val bootCount: Int
        get() {
            // Lock-free fast path; the synchronized block re-checks so only one thread queries the
            // setting.
            val cached = bootCountCache.cachedValue
            if (cached != null) {
                return cached
            }
            return synchronized(bootCountCache) {
                bootCountCache.cachedValue
                    ?: runCatching {
                        // An unreadable setting caches -1 as well, so it is not queried again, and
                        // remainingLockMillis then falls back to comparing uptimes.
                        Settings.Global.getInt(resolver, "boot_count", -1)
                    }.getOrDefault(-1).also { bootCountCache.cachedValue = it }
            }
        }

    // The PIN check that counts wrong tries, and the fingerprint-unlock switch.
    /** [checkPin], with a wrong PIN counted toward the lockout. */
    fun verifyPin(pin: String): PinResult {
        // Only PinRejected is counted; PinRehash counts as success, and a success does not clear
        // the counter here.
        val result = checkPin(pin)
        if (result == PinRejected) registerFailedUnlock(this)
        return result
    }

    /** Turning fingerprint unlock on asks the device prompt first; turning it off needs none. */
    fun setBiometricUnlock(context: Context, state: MutableState<Boolean>, enabled: Boolean) {
        if (enabled) {
            // The error callback does nothing, so a cancelled prompt leaves both the stored flag
            // and the switch unchanged.
            authenticate(context, onSuccess = {
                setBiometricEnabled(true)
                state.value = true
            }, onError = {})
        } else {
            setBiometricEnabled(false)
            state.value = false
        }
    }

    // ---- Home: the wallet list, each wallet's addresses and cached total ----

    fun walletIds(): List<String> = listWalletIds()

    /**
     * These Home accessors delegate directly to the methods above.
     */
    fun activeId(): String = activeWalletId()

    /** The active wallet's phrase and account, as signing code holds them. */
    fun loadHandle(): WalletHandle = unlockWallet()

    fun findAccount(id: String): SlotRecord? = getWalletInfo(id)

    /** Wallet numbers by position; wallets sharing a phrase share a number. */
    fun getWalletIndexes(): ArrayList<Int> = walletNumbers()

    /** The EVM address of wallet [id] once it has been opened; null before. */
    fun addressOf(id: String): String? = getWalletAddress(id)

    /**
     * Returns the same stored first field as addressOf.
     */
    fun evmAddressOf(id: String): String? = getWalletAddress(id)

    /** Wallet [id]'s total in USD from its cached portfolio; null when it has none. */
    fun cachedBalance(id: String): Double? = runCatching {
        // The return exits cachedBalance with null when the wallet has no stored address; any
        // exception while reading or parsing also gives null.
        val address = addressOf(id) ?: return null
        // The cache key is built from a WalletKey in which only the address is set.
        val raw = ApiClient.cachePrefs(PulzzApp.instance()).getString(ApiClient.cacheKey(WalletKey("", address, "", "", "", "", "", "")), null)
        raw?.let { parseTokenConfig(it) }?.let { computeTotal(it) }
    }.getOrNull()

    /** Of [assets], those the active wallet's cached portfolio holds an amount of. */
    @Suppress("UNUSED_PARAMETER")
    fun ownedAssets(context: Context, assets: List<WalletAsset>): List<WalletAsset> {
        val address = addressOf(activeWalletId()) ?: return emptyList()
        val cached = ApiClient.cachePrefs(PulzzApp.instance()).getString(ApiClient.cacheKey(WalletKey("", address, "", "", "", "", "", "")), null)
            ?.let { parseTokenConfig(it) } ?: return emptyList()
        // Token keys are cut at "@", so "ABC@chain" counts as ABC; on duplicate symbols the later
        // map wins, and non-numeric amounts count as zero.
        val held = (cached.holdings + cached.tokens.mapKeys { it.key.substringBefore("@") } +
            cached.evm.mapKeys { AssetUtils.nativeSymbol(it.key) })
            .filterValues { ((it as? Number)?.toDouble() ?: 0.0) > 0.0 }.keys
        return assets.filter { it.symbol in held }
    }

    // Delete data: erasing the vault and checking that it is empty.

    /** Removes every wallet, phrase, PIN hash and lock entry; a write that fails is raised. */
    fun wipe() {
        // Clearing removes every key in this file, including the biometric flag, addresses and
        // history, but not the in-memory boot-count cache.
        check(prefs.edit().clear().commit()) { "the vault was not cleared" }
    }

    /** True when the vault holds nothing at all. */
    fun isEmpty(): Boolean = prefs.all.isEmpty()
}
