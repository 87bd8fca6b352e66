package space.pulzz.app

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.fragment.app.FragmentActivity
import app.wallet.StartScreen
import app.wallet.VaultStore

/** The app's one activity: it shows the start screen. */
class MainActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val vault = VaultStore(this)
        setContent { StartScreen(vault) }
    }
}
