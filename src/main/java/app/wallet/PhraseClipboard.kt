package app.wallet

import android.content.ClipboardManager
import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Takes the recovery phrase that copySensitive copied off the clipboard ([force]: whatever it holds). */
fun clearClipboard(context: Context, force: Boolean) {
    // Any clipboard failure is swallowed, so clearing never throws to the caller.
    runCatching {
        val clipboard = context.getSystemService(ClipboardManager::class.java) ?: return
        // Without force, only a clip carrying copySensitive's label is cleared, so anything copied
        // since then is left alone.
        if (force || clipboard.primaryClipDescription?.label == "Recovery phrase") clipboard.clearPrimaryClip()
    }
}

/** Leaving the app settles a phrase copy at once, off the main thread (ClearClipboardCoroutine). */
@Suppress("UNCHECKED_CAST")
fun settlePhraseCopyInBackground() {
    AppScope.launch(block = ClearClipboardCoroutine(2, null) as suspend CoroutineScope.() -> Unit)
}
