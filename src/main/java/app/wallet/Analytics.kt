/*
 * Logs each event to Firebase Analytics when analytics holds an instance, and queues a JSON copy.
 * flush sends the queued copies as one batch once twelve are waiting or when a delayed task runs
 * thirty seconds later. flush empties the queue even when a blank userId stops the send.
 */
package app.wallet

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.google.firebase.analytics.FirebaseAnalytics
import java.time.Instant
import java.util.Locale
import java.util.regex.Pattern
import kotlinx.coroutines.launch
import org.json.JSONObject

object Analytics {
    private val queue = ArrayDeque<JSONObject>()
    @JvmField var flushScheduled = false // DeferredTaskRunnable kind 0 clears it
    private val handler = Handler(Looper.getMainLooper())
    var userId: String = ""
    var analytics: Any? = null

    fun track(name: String, props: Map<String, Any?>) {
        // Any Bundle or Firebase failure is swallowed, so the JSON copy is still queued.
        runCatching {
            val bundle = Bundle()
            for ((key, value) in props) {
                if (value != null) {
                    bundle.putString(key.take(40), value.toString().take(100))
                }
            }
            val fa = analytics as? FirebaseAnalytics
            // The name is cut to 40 characters and lowercased, and each character outside a-z, 0-9
            // and underscore is replaced, so "Swap Done!" becomes "swap_done_".
            fa?.logEvent(
                Pattern.compile("[^a-z0-9_]").matcher(name.take(40).lowercase(Locale.ROOT)).replaceAll("_"),
                bundle
            )
        }
        val obj = JSONObject().put("name", name).put("at", Instant.now().toString())
        if (props.isNotEmpty()) {
            val p = JSONObject()
            for ((key, value) in props) {
                // Null values are skipped, keys keep at most 40 characters and values at most 120,
                // longer than the 100 sent to Firebase.
                if (value != null) p.put(key.take(40), value.toString().take(120))
            }
            obj.put("props", p)
        }
        synchronized(queue) {
            queue.addLast(obj)
        }
        // Twelve or more records flush at once; otherwise at most one delayed flush is pending at
        // a time.
        if (queue.size >= 12) {
            flush()
        } else if (!flushScheduled) {
            flushScheduled = true
            handler.postDelayed(DeferredTaskRunnable(0), 30_000)
        }
    }

    fun flush() {
        val batch: List<JSONObject>
        synchronized(queue) {
            batch = queue.toList()
            queue.clear()
        }
        if (batch.isEmpty() || userId.isBlank()) return
        SwapApi.ensureInstallRegistered()
        AppScope.scope.launch(block = EventBatchSender(batch))
    }
}
