package app.wallet

import android.content.Context
import wallet.core.jni.Mnemonic

/*
 * The steps of creating and restoring a wallet that the onboarding screens (NavigationHelper.kt)
 * call on the session. Create: StateAction kind 5 -> PIN (the vault is created with the new
 * phrase) -> backup -> confirm the blanked words -> Home. Restore: StateAction kind 6 -> type the
 * phrase -> PIN (first wallet) -> Home; with wallets stored it is added at once.
 */

/** The phrase being created or restored. */
fun Session.phrase(): String = mnemonic.value

fun Session.isImport(): Boolean = importing.value

/** The phrase on show belongs to a wallet already set up: no PIN is being set and no wallet added. */
fun Session.isWalletReady(): Boolean = !needsPin.value && !hasWallet.value

/**
 * The PIN step is done (WalletAction is its decompiled form, which also starts Home's refresh):
 * a restored phrase opens its wallet on Home, a new one goes on to its backup.
 */
@Suppress("UNUSED_PARAMETER")
fun Session.finishPinSetup(context: Context, addresses: Addresses?) {
    // This is read before anything is reset, because it decides both whether the phrase is cleared
    // and where to go next.
    val hadAccount = hasWallet.value
    // The phrase is kept in memory only while the backup still has to show it.
    if (hadAccount) setMnemonic("")
    pin = ""
    pinConfirm = ""
    setImporting(false)
    // A restored phrase (importPhrase set hasWallet) resumes from the vault. A new one goes to
    // Seed so its backup can be shown.
    if (hadAccount) resumeSession(this, VaultStore(context)) else navigate(Screen.Seed)
}

/**
 * Leaves the backup for the confirmation of the words, unless the wallet is ready and adds
 * nothing: then the phrase and PIN are cleared and Home opens.
 */
fun Session.finishBackup(addsWallet: Boolean) {
    // isWalletReady is consulted only when addsWallet is false.
    ConfirmNavigateAction(this, addsWallet || !isWalletReady()).invoke()
}

/**
 * The blanked words were typed back. The first wallet was stored with its PIN; a further created
 * wallet is stored now. Then it opens on Home.
 */
fun Session.confirmBackup(vault: VaultStore, words: List<String>, onError: (String) -> Unit) {
    // Only a further generated wallet is stored at this point. Every other kind only clears the
    // phrase and resumes.
    if (setupKind(hasWallet.value, vault.haveWallet(), isImport()) == SetupKind.MoreGenerated) {
        // The words typed back, joined by single spaces, are what gets stored, not
        // session.phrase().
        val added = loadPhrase(vault, words.joinToString(" "))
        // On a refusal the phrase stays in memory and nothing opens, so this step can run again.
        if (added != Sentinel.first) {
            onError(importResultMessage(added))
            return
        }
        setMnemonic("")
        resumeSession(this, vault)
        return
    }
    setMnemonic("")
    resumeSession(this, vault)
}

/**
 * Restores the typed phrase. One that is not a BIP-39 phrase is refused; the first wallet goes on
 * to the PIN step; with wallets stored it is added and opened, and a phrase already stored offers
 * the duplicate choice.
 */
internal fun Session.importPhrase(vault: VaultStore, onDuplicate: (DuplicatePhrase) -> Unit, onError: (String) -> Unit) {
    // The phrase is normalised once here. The same text is then validated, kept for the PIN step
    // and passed to loadPhrase.
    val phrase = normalizePhrase(phrase())
    // DetailTextFormatter.isValidPhrase: the phrase's shape, then Wallet Core's words and checksum.
    if (!MnemonicUtils.isMnemonic(phrase) || !Mnemonic.isValid(phrase)) {
        onError(importResultMessage(Sentinel.third))
        return
    }
    // With no phrase in the vault this is the first wallet. It is stored with the PIN, not here.
    if (!vault.hasPhrase()) {
        setMnemonic(phrase)
        // The user already holds this phrase, so no backup step follows the PIN.
        setHasWallet(true)
        setNeedsPin(true)
        setScreen(Screen.Pin)
        return
    }
    when (val added = loadPhrase(vault, phrase)) {
        Sentinel.first -> openAdded(vault)
        is DuplicateKey -> {
            // walletNumbers is read at the duplicate's position. When that position is missing the
            // number is position + 1, e.g. index 2 shows Wallet #3, and an id not found (-1) shows
            // 0.
            val index = vault.listWalletIds().indexOf(added.name)
            onDuplicate(DuplicatePhrase(phrase, vault.walletNumbers().getOrElse(index) { index + 1 }))
        }
        else -> onError(importResultMessage(added))
    }
}

/** Stores the duplicate phrase again, as the next account of the wallet holding it (VaultSlotAction kind 0). */
internal fun Session.addAnyway(vault: VaultStore, pending: DuplicatePhrase, onError: (String) -> Unit) {
    // pending.number is 1-based, so Wallet #3 is ids[2]. A number outside the list is reported as
    // an unreadable phrase (fifth).
    val id = vault.listWalletIds().getOrNull(pending.number - 1)
    val added = if (id == null) Sentinel.fifth else vault.checkWalletSlot(id)
    if (added == Sentinel.first) openAdded(vault) else onError(importResultMessage(added))
}

/** Opens the stored wallet that already holds the phrase (VaultSlotAction kind 1). */
internal fun Session.openExisting(vault: VaultStore, pending: DuplicatePhrase, onError: (String) -> Unit) {
    val id = vault.listWalletIds().getOrNull(pending.number - 1)
    if (id != null) vault.setActiveWallet(id)
    // The active id is read back, so a switch that did not take effect reports an error instead of
    // opening another wallet.
    if (id == null || vault.activeWalletId() != id) {
        onError(importResultMessage(Sentinel.fifth))
        return
    }
    openAdded(vault)
}

/** The restored wallet is the vault's active one now: the onboarding ends and it opens. */
private fun Session.openAdded(vault: VaultStore) {
    // The phrase and PIN entries are cleared before the session resumes.
    disconnectSession(this)
    setImporting(false)
    resumeSession(this, vault)
}

/** The onboarding lets go of the phrase and the PIN entries. */
fun disconnectSession(session: Session) {
    session.setMnemonic("")
    session.pin = ""
    session.pinConfirm = ""
}

/**
 * Stores [phrase] as a further wallet (account 0) and makes it the active one, unless
 * findNetwork refuses it: not a phrase, already stored, or ten wallets.
 */
fun loadPhrase(vault: VaultStore, phrase: String): Marker {
    val ids = vault.listWalletIds()
    // A wallet whose info cannot be read is compared as an empty phrase.
    val stored = ArrayList(ids.map { Pair<String?, String>(it, vault.getWalletInfo(it)?.phrase ?: "") })
    // findNetwork returns null when the phrase may be added. It sees the phrase as given, and only
    // the stored copy is normalised.
    return MnemonicUtils.findNetwork(ids.size, phrase, stored) ?: vault.addWallet(0, normalizePhrase(phrase), ids)
}

/**
 * What a refused add or import tells the user: the vault's result as AddResult (findNetwork's
 * third is not a phrase; checkWalletSlot's fourth is not saved, its fifth an unreadable phrase).
 */
fun importResultMessage(result: Marker): String = addResultMessage(
    when (result) {
        // DuplicateKey becomes Duplicate(0) because no wallet number is known here. Any marker not
        // listed, such as checkWalletSlot's fourth, reads as not saved.
        Sentinel.first -> AddResult.Added
        Sentinel.second -> AddResult.TooMany
        Sentinel.third -> AddResult.NotPhrase
        Sentinel.fifth -> AddResult.Unreadable
        is DuplicateKey -> AddResult.Duplicate(0)
        else -> AddResult.NotSaved
    },
)

/** What a setup adds (DetailTextFormatter's WelcomeKind). */
enum class SetupKind { FirstGenerated, FirstImported, MoreGenerated, MoreImported }

/** "More" kinds apply only when a wallet exists and the vault holds one (DetailTextFormatter.welcomeKind). */
fun setupKind(existing: Boolean, unlocked: Boolean, imported: Boolean): SetupKind {
    // Both flags must hold for a "More" kind. For example, an existing wallet with no vault wallet
    // still gives a First kind.
    val more = existing && unlocked
    // Imported is checked before generated, so a further restore is never taken for a generated
    // wallet.
    if (more && imported) return SetupKind.MoreImported
    if (more) return SetupKind.MoreGenerated
    if (imported) return SetupKind.FirstImported
    return SetupKind.FirstGenerated
}
