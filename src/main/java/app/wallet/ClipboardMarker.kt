/*
 * Marks a recovery-phrase copy in the "pulzz-clip" preferences and later takes the phrase off the
 * clipboard. setClipboardMarker commits the copy's time and hash. scheduleClipboardClear reads
 * that record back, waits until a minute after the stored time, clears the clipboard only when its
 * first item hashes to the stored hash, then drops the record if it is unchanged. Both writes hold
 * clipLock, so a new marker cannot interleave with the removal.
 */
package app.wallet

import android.content.ClipboardManager
import android.content.Context
import kotlinx.coroutines.delay

// The recovery phrase's clipboard marker: WalletUtils2.copyRecoveryPhrase
// stores the copy's time and hash ("pulzz-clip", as SwapApi.loadClipRecord reads it) before the
// phrase goes on the clipboard, and clears the clipboard a minute later if it still holds it.

/** Keeps the marker's check and write apart from other writers. */
private val clipLock = Any()

/** How a phrase copy ended: the marker could not be saved, the clipboard refused it, or copied. */
enum class CopyResult { NOT_SAVED, NOT_PUBLISHED, COPIED }

/** Stores [marker] (WalletActions kind 2's work); true when the write was committed. */
fun setClipboardMarker(context: Context, marker: ClipRecord): Boolean = synchronized(clipLock) {
    // commit() writes synchronously, so the Boolean says whether the marker reached storage.
    context.applicationContext.getSharedPreferences("pulzz-clip", 0).edit()
        .putLong("at", marker.at)
        .putString("hash", marker.hash)
        .commit()
}

/** One minute after the copy, takes the phrase off the clipboard if it is still there, and drops the marker. */
suspend fun scheduleClipboardClear(context: Context) {
    val marker = SwapApi.loadClipRecord(context) ?: return
    // The wait is whatever is left of the minute. A marker stored 20_000 ms ago waits 40_000 ms,
    // and a stale one waits 0 ms. A clock that has moved back is capped at 60_000 ms.
    delay((marker.at + 60_000L - System.currentTimeMillis()).coerceIn(0L, 60_000L))
    // Clipboard failures are swallowed, so the marker is still removed below.
    runCatching {
        val clipboard = context.getSystemService(ClipboardManager::class.java)
        val text = clipboard?.primaryClip?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.text?.toString()
        // Comparing hashes clears only the phrase; text copied since then stays.
        if (text != null && DetailCardHelper.sha256Hex(text) == marker.hash) clipboard?.clearPrimaryClip()
    }
    // WalletActions kind 3's work: only this copy's marker is removed, a newer one stays.
    synchronized(clipLock) {
        // Relies on ClipRecord equality, so a marker written by a later copy differs and is kept.
        if (SwapApi.loadClipRecord(context) == marker) {
            context.applicationContext.getSharedPreferences("pulzz-clip", 0).edit().remove("at").remove("hash").commit()
        }
    }
}
