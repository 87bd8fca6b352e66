/*
 * Waits 61 seconds, then clears the refresh-pending flag; the context must be non-null, and a
 * cancelled delay leaves the flag set.
 */
package app.wallet

import android.content.Context
import kotlinx.coroutines.delay

internal class RefreshDelayCoroutine(private val context: Context?) {
    suspend fun run() {
        delay(61_000L)
        DetailCardHelper.setRefreshPending(this.context!!, false)
    }
}
