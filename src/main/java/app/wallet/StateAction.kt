/*
 * Handles wallet setup and navigation events chosen by `which`: 0 goes back, 1 routes by seed and
 * stored phrase, 2 to 4 resume the session, 5 creates a new mnemonic, and any other value starts
 * an import. The inline branches update Session state and call setScreen as their last step.
 */
package app.wallet

import app.swap.StartDestination
import wallet.core.jni.HDWallet

class StateAction(val store: Session, val prefs: VaultStore, val which: Int) : Function0<Unit> {
    override fun invoke() {
        when (which) {
            0 -> {
                val addressText = store.addressText
                // The flag is set before setScreen runs, so it is already true when the screen
                // changes.
                store.navigatedBack = true
                val screenStack = store.screenStack
                val next = if (store.currentScreen() == Screen.Scan) {
                    // "wc" in the scan field means a WalletConnect pairing was scanned
                    if (addressText.value == "wc") {
                        addressText.value = ""
                        Screen.Connect
                    } else {
                        Screen.Send
                    }
                } else {
                    // pop screens from the back stack, skipping the unlock screen
                    var back = screenStack.removeLastOrNull()
                    // For example, the stack [Home, Unlock] pops Unlock and then Home, so `next`
                    // is Home.
                    while (back == Screen.Unlock) {
                        back = screenStack.removeLastOrNull()
                    }
                    // If the stack holds only Unlock entries, or is empty, popping yields null and
                    // the target falls back to Home when a phrase is stored, or to Welcome when
                    // none is.
                    back ?: when (if (prefs.hasPhrase()) StartDestination.HOME else StartDestination.WELCOME) {
                        StartDestination.HOME -> Screen.Home
                        StartDestination.WELCOME -> Screen.Welcome
                    }
                }
                store.setScreen(next)
            }
            1 -> {
                // Without a seed, this opens Seed; with a seed, a stored phrase opens Home, and
                // otherwise Welcome opens.
                if (store.hasSeed()) {
                    if (prefs.hasPhrase()) store.openHome() else store.setScreen(Screen.Welcome)
                } else {
                    store.setScreen(Screen.Seed)
                }
            }
            2 -> resumeSession(store, prefs)
            3 -> resumeSession(store, prefs)
            4 -> resumeSession(store, prefs)
            5 -> {
                store.setImporting(false)
                // initializes WalletTransactions before HDWallet is used
                WalletTransactions
                // Strength 128 yields a 12-word BIP39 mnemonic.
                val mnemonic = HDWallet(128, "").mnemonic()
                store.setMnemonic(mnemonic)
                // With a stored phrase, PIN entry is skipped and Seed opens; without one, needsPin
                // is set and Pin opens.
                if (prefs.hasPhrase()) {
                    store.setHasWallet(true)
                    store.setNeedsPin(false)
                    store.setScreen(Screen.Seed)
                } else {
                    store.setHasWallet(false)
                    store.setNeedsPin(true)
                    store.setScreen(Screen.Pin)
                }
            }
            else -> {
                // Import path: clears the mnemonic and marks importing before Confirm opens.
                store.setMnemonic("")
                store.setImporting(true)
                store.setHasWallet(prefs.hasPhrase())
                store.setNeedsPin(false)
                store.setScreen(Screen.Confirm)
            }
        }
    }
}
