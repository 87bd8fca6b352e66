package space.pulzz.app

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.fragment.app.FragmentActivity
import app.wallet.StartScreen
import app.wallet.VaultStore
import app.wallet.WalletConnectManager
import app.wallet.WalletUtils

/** The app's one activity: it shows the start screen and takes wc: pairing links. */
class MainActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The launching intent can carry a wc: link, so it is taken before the content is set.
        takeLink(intent)
        val vault = VaultStore(this)
        setContent { StartScreen(vault) }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Later reads of intent then see this link, not the one that started the activity.
        setIntent(intent)
        takeLink(intent)
    }

    /**
     * A wc: link waits in WalletConnectManager.pendingUri until the wallet is unlocked (unlockVault
     * pairs it); while a wallet is open it pairs at once.
     */
    private fun takeLink(intent: Intent?) {
        // Only wc: links are taken; other data, or none, is ignored.
        val uri = intent?.data?.toString()?.takeIf { it.startsWith("wc:") } ?: return
        // An EVM address in lastUri is read as a wallet being open.
        if (WalletUtils.evmAddressRegex.matches(WalletConnectManager.lastUri)) WalletConnectManager.pair(uri)
        else WalletConnectManager.pendingUri = uri
    }
}
