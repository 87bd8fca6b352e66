/*
 * Keeps one server-sent event stream open for a wallet, filters its events, and lets coroutines
 * wait for a transaction hash to show up in an event. streamWithRetry calls openStream in a loop
 * with jittered backoff. openStream builds the URL, with a `since` cursor taken from the merged
 * read versions, and connects. readEventStream then runs the parser next to watchStreamHealth.
 * Each delivered event marks a resync as pending, and the watcher debounces it before calling
 * onForbidden. The hash, waiter, version and cursor maps are guarded by `lock`, and reset tears
 * all of this down.
 */
package app.wallet

import app.sync.RetryState
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.random.Random
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.channels.Channel
import org.json.JSONObject

internal object EventSync {
    /**
     * Keys are read in this order, and every key present with a non-blank value adds one hash, so
     * one payload can confirm several hashes.
     */
    private val txKeys = listOf("tx", "hash", "tx_hash", "txid", "tx_hash_raw")
    private val lock = Any()
    /**
     * Holds the highest version seen per network ("" when the payload has none); shouldDeliver
     * uses it to spot skipped versions.
     */
    private val versionsByNetwork = LinkedHashMap<String, Long>()
    /**
     * Maps each normalized hash to every deferred waiting on it; entries are removed when the hash
     * arrives, when a waiter ends, or on reset.
     */
    private val waiters = LinkedHashMap<String, MutableList<CompletableDeferred<Boolean>>>()
    /**
     * Cursor written by applyReadVersions and read once per connection by openStream to build
     * `since`; it is only replaced under `lock`.
     */
    private var readVersions: Map<String, Long> = emptyMap()
    /**
     * Set on each applyReadVersions call; shouldDeliver uses it to drop "connect" resyncs that
     * arrive within 30 s of it.
     */
    @Volatile var lastEventTime = 0L
    val resyncState = ResyncState()
    @Volatile private var retryState: RetryState = RetryState(2)
    @Volatile private var streamConnection: HttpURLConnection? = null
    /**
     * Insertion-ordered and capped at 128, so the oldest first-seen hash is evicted first; writing
     * a hash again updates its time without moving it.
     */
    private val seenHashes = LinkedHashMap<String, Long>()
    var streamJob: Job? = null
    /** The token the backend gave for this wallet's stream (X-Stream-Token); blank when none. */
    @Volatile var streamToken = ""

    /**
     * Starts from "not a keep-alive name", compared in lower case. A version gap can then force
     * delivery, and a recent "connect" resync can cancel it. Hashes found in a JSON payload
     * release waiters whether or not the event is delivered.
     */
    fun shouldDeliver(event: SseEvent): Boolean {
        val keepAliveMessages = KeepAliveConfig.keepAliveMessages
        val normalizedName = event.name.lowercase(Locale.ROOT)
        var deliver = normalizedName !in keepAliveMessages
        // Exact, case-sensitive match; any failure of the vibration call is swallowed so event
        // handling goes on.
        if (event.name == "wallet_event") {
            try {
                SwapApi.vibrateLight(appContext())
            } catch (t: Throwable) {
            }
        }
        val payload = event.data
        var reason: String? = null
        if (!payload.isBlank()) {
            val json = try {
                JSONObject(payload)
            } catch (t: Throwable) {
                null
            }
            if (json != null) {
                val txHashes = txKeys.mapNotNull { key ->
                    if (json.has(key)) {
                        val value = json.optString(key)
                        if (value.isBlank()) null else value
                    } else {
                        null
                    }
                }
                // Hashes are normalized with trim and lower case, the same way as
                // awaitTxConfirmation. Deferreds are gathered under the lock and completed after
                // it is released, so no waiter resumes while the lock is held.
                if (txHashes.isNotEmpty()) {
                    val completed = ArrayList<CompletableDeferred<Boolean>>()
                    synchronized(lock) {
                        for (hash in txHashes) {
                            val normalized = hash.trim().toString().lowercase(Locale.ROOT)
                            seenHashes[normalized] = System.currentTimeMillis()
                            val list = waiters.remove(normalized)
                            if (list != null) {
                                completed.addAll(list)
                            }
                        }
                        // Trims back to 128 entries after each batch.
                        while (seenHashes.size > 128) {
                            val firstKey = seenHashes.entries.firstOrNull()?.key ?: break
                            seenHashes.remove(firstKey)
                        }
                    }
                    for (deferred in completed) {
                        deferred.complete(true)
                    }
                }
                // optString yields "" for a missing key, so only an explicit "connect" reason
                // counts below.
                reason = json.optString("reason")
                if (json.has("version")) {
                    val version = json.optLong("version", -1L)
                    if (version >= 0L) {
                        val network = json.optString("network", "")
                        synchronized(lock) {
                            val previous = versionsByNetwork[network]
                            // Example: with 5 stored, version 7 skips 6 and forces delivery, while
                            // 6 or 5 does not.
                            if (previous != null && version > previous + 1L) {
                                deliver = true
                            }
                            // Never lowers the stored value: with 9 stored, version 4 keeps 9;
                            // with nothing stored, the first version is taken as is.
                            versionsByNetwork[network] = maxOf(previous ?: version, version)
                        }
                    }
                }
            }
        }
        // Example: reason "connect", no pending resync, and applyReadVersions ran 12 s ago, so
        // 12000 < 30000 and the event is dropped.
        if (deliver && event.name == "resync") {
            val now = System.currentTimeMillis()
            val lastEvent = lastEventTime
            val pendingResync = resyncState.flag
            if (reason == "connect" && !pendingResync && lastEvent > 0L && now - lastEvent < 30000L) {
                deliver = false
            }
        }
        return deliver
    }

    /**
     * Returns true at once if the hash is among the last 128 seen. Otherwise it registers a
     * deferred and waits. It returns false on timeout, when reset fails the deferred, or for a
     * blank hash.
     */
    suspend fun awaitTxConfirmation(txHash: String, timeoutMs: Long): Boolean {
        val normalizedHash = txHash.trim().toString().lowercase(Locale.ROOT)
        if (normalizedHash.length == 0) {
            return false
        }
        val deferred = CompletableDeferred<Boolean>()
        val timeout: Long
        synchronized(lock) {
            // The check and the registration happen under one lock hold, so a hash recorded by
            // shouldDeliver cannot slip in between them.
            if (seenHashes.containsKey(normalizedHash)) {
                return true
            }
            val list = waiters.getOrPut(normalizedHash) { ArrayList() }
            list.add(deferred)
            // A zero or negative timeout becomes 1 ms, so the wait still goes through the timeout
            // path.
            timeout = if (timeoutMs < 1L) 1L else timeoutMs
        }
        return try {
            withTimeoutOrNull(timeout) { deferred.await() } ?: false
        } finally {
            // Removes only this deferred; the key is dropped once no waiter is left, so other
            // callers on the same hash keep waiting.
            synchronized(lock) {
                val list = waiters[normalizedHash]
                list?.remove(deferred)
                if (list == null || list.isEmpty()) {
                    waiters.remove(normalizedHash)
                }
            }
        }
    }

    /**
     * Updates the event time even for an empty map. A pending resync flag is cleared only when
     * `now` is later than the time stored in resyncState.value.
     */
    fun applyReadVersions(readVersions: Map<String, Long>, now: Long) {
        lastEventTime = System.currentTimeMillis()
        val pendingResync = resyncState
        if (pendingResync.flag && now > pendingResync.value) {
            pendingResync.flag = false
        }
        if (readVersions.isEmpty()) {
            return
        }
        synchronized(lock) {
            this.readVersions = KeepAliveConfig.mergeLatest(this.readVersions, readVersions)
        }
    }

    /**
     * Takes the job under the lock and cancels it outside. Pending waiters get false. Seen hashes
     * are kept, so a later wait on one of them still returns true at once.
     */
    fun reset() {
        val handle = synchronized(lock) {
            val handle = streamJob
            streamJob = null
            handle
        }
        handle?.cancel()
        streamConnection?.disconnect()
        streamConnection = null
        synchronized(lock) {
            versionsByNetwork.clear()
            readVersions = emptyMap()
            val pending = waiters.values.flatten()
            for (deferred in pending) {
                deferred.complete(false)
            }
            waiters.clear()
        }
        retryState = RetryState(2)
    }

    /**
     * Example cursor: read versions {b=3, a=7, c=-1} give "a:7,b:3". Negative entries are dropped,
     * and keys are sorted so the same state always gives the same query.
     */
    suspend fun openStream(baseUrl: String, wallet: String, net: String, onForbidden: suspend () -> Unit) {
        val url = StringBuilder(baseUrl.trimEnd('/'))
        url.append("/events/stream?wallet=")
        url.append(java.net.URLEncoder.encode(wallet, "UTF-8"))
        url.append("&net=")
        url.append(java.net.URLEncoder.encode(net, "UTF-8"))
        val snapshot = synchronized(lock) { readVersions }
        val entries = snapshot.entries.filter { it.value >= 0L }
        val cursor = entries
            .sortedBy { it.key }
            .joinToString(",") { "${it.key}:${it.value}" }
        if (cursor.isNotEmpty()) {
            url.append("&since=")
            url.append(java.net.URLEncoder.encode(cursor, "UTF-8"))
        }
        val urlObj = URL(url.toString())
        // While the deletion store reports a stage, streams to the API host are refused with an
        // IOException, which streamWithRetry treats as a retryable failure.
        if (runCatching { DeletionStore.load(appContext())?.stage }.getOrNull() != null && urlObj.host == URL(ApiConfig.baseUrl()).host) {
            throw IOException("paused while data is deleted")
        }
        val connection = urlObj.openConnection() as HttpURLConnection
        connection.connectTimeout = 10000
        connection.readTimeout = 20000
        streamConnection = connection
        try {
            connection.requestMethod = "GET"
            connection.setRequestProperty("Accept", "text/event-stream")
            connection.setRequestProperty("Cache-Control", "no-cache")
            val token = streamToken
            if (!token.isBlank()) {
                connection.setRequestProperty("X-Stream-Token", token)
            }
            SwapApi.addApiHeaders(connection)
            connection.setRequestProperty("User-Agent", "nimbo")
            // These later values are the ones in effect when responseCode connects: 10 s to
            // connect and 70 s between reads.
            connection.connectTimeout = 10000
            connection.readTimeout = 70000
            val code = connection.responseCode
            // 404 throws CodedException, which makes streamWithRetry stop for good.
            if (code == 404) {
                throw CodedException(code)
            }
            // The resync callback runs once before ApiException. streamWithRetry then marks a
            // resync and stops on the second such refusal in a row.
            if (code == 401 || code == 403 || code == 429) {
                log("stream refused: $code")
                runResync(onForbidden)
                throw ApiException()
            }
            if (code !in 200..299) {
                throw IllegalStateException("stream http $code")
            }
            val scope: (Any?) -> Any? = { System.currentTimeMillis() }
            val state = retryState
            // Conflated, so any number of wake signals collapse into one pending receive for the
            // watcher.
            val wake = Channel<Unit>(Channel.CONFLATED)
            val dead = AtomicBoolean(false)
            // Returns only after both the parser and the health watcher have finished.
            coroutineScope {
                readEventStream(connection, dead, wake, state, onForbidden, scope)
            }
        } finally {
            // Clears the shared handle only if a newer connection has not replaced it.
            if (streamConnection === connection) {
                streamConnection = null
            }
            connection.disconnect()
        }
    }

    /**
     * Loops until cancelled. A normal return from openStream resets both counters. Each failure
     * moves the backoff index up, capped at 4.
     */
    suspend fun streamWithRetry(
        baseUrl: String,
        wallet: String,
        net: String,
        onForbidden: suspend () -> Unit
    ) {
        var attempt = 0
        var wipeHits = 0
        while (currentCoroutineContext().isActive) {
            try {
                openStream(baseUrl, wallet, net, onForbidden)
                wipeHits = 0
                attempt = 0
            } catch (t: Throwable) {
                when {
                    // Cancellation is rethrown so that cancelling the caller ends the loop instead
                    // of scheduling a retry.
                    t is CancellationException -> throw t
                    t is ApiException -> {
                        resyncState.value = System.currentTimeMillis()
                        resyncState.flag = true
                        wipeHits++
                        if (wipeHits > 1) return
                    }
                    t is CodedException -> {
                        log("stream stood down: " + t.code)
                        return
                    }
                    else -> {
                        resyncState.value = System.currentTimeMillis()
                        resyncState.flag = true
                        log("stream failed: " + t.message)
                    }
                }
            }
            if (!currentCoroutineContext().isActive) {
                return
            }
            val base = KeepAliveConfig.pingIntervals[attempt.coerceIn(0, 4)]
            val jitter = Random.nextDouble(-0.2, 0.2)
            // The factor stays within 0.8 to 1.2. Example: a base of 8000 with jitter 0.1 waits
            // 8800 ms.
            val factor = (jitter.coerceIn(-0.2, 0.2) + 1.0).coerceAtLeast(0.0)
            val delayMs = ((base * factor).toLong()).coerceAtLeast(0L)
            delay(delayMs)
            attempt = minOf(attempt + 1, 4)
        }
    }

    /**
     * Runs the watcher as a child coroutine beside the parser. Either side ending marks the stream
     * dead. The watcher's exit disconnects the connection, so a read blocked on it can end.
     */
    private suspend fun readEventStream(
        connection: HttpURLConnection,
        streamDead: AtomicBoolean,
        wake: Channel<Unit>,
        incoming: RetryState,
        onForbidden: suspend () -> Unit,
        watchScope: (Any?) -> Any?
    ) {
        val state = incoming
        coroutineScope {
            launch {
                try {
                    watchStreamHealth(state, wake, streamDead, onForbidden)
                } finally {
                    streamDead.set(true)
                    try {
                        connection.disconnect()
                    } catch (t: Throwable) {
                    }
                }
            }
            try {
                // "ready" events skip shouldDeliver and return true; every other event returns
                // shouldDeliver's verdict.
                StreamReader(connection.inputStream, watchScope).parse { event ->
                    if (!currentCoroutineContext().isActive) {
                        throw CancellationException("paused")
                    }
                    if (event.name != "ready") {
                        val allow = shouldDeliver(event)
                        if (allow) {
                            // Schedule a debounced resync through the health watcher.
                            state.lastEventAt = System.currentTimeMillis()
                            state.pending.value.set(true)
                            wake.trySend(Unit)
                        }
                        return@parse allow
                    }
                    true
                }
            } catch (t: Throwable) {
                // Failures are rethrown while the coroutine is active so streamWithRetry can back
                // off; after cancellation they are dropped.
                if (currentCoroutineContext().isActive) throw t
            } finally {
                // The wake signal unblocks the watcher's receive so it sees the dead flag and
                // exits.
                streamDead.set(true)
                wake.trySend(Unit)
            }
        }
    }

    /**
     * Sleeps on `wake` while nothing is pending and runs at most one resync each time it falls
     * due. The loop ends when the stream is marked dead or the coroutine is cancelled.
     */
    suspend fun watchStreamHealth(
        state: RetryState,
        wake: Channel<Unit>,
        streamDead: AtomicBoolean,
        onForbidden: suspend () -> Unit
    ) {
        while (!streamDead.get() && currentCoroutineContext().isActive) {
            val pending = state.pending
            val clock = state.clock
            // Time left until a resync may run: at least 20 s after the last one, 750 ms after the last event.
            val waitMs: Long? = if (!pending.value.get()) {
                null
            } else {
                val now = clock()
                val lastResync = state.lastResyncAt
                // Example: last resync at 100000, last event at 119500, now 119800. Then dueAt =
                // max(120000, 120250) = 120250, so it waits 450 ms.
                val dueAt = maxOf(if (lastResync <= 0L) 0L else lastResync + 20000L, state.lastEventAt + 750L)
                if (dueAt <= now) 0L else dueAt - now
            }
            if (waitMs == null) {
                wake.receive()
                continue
            }
            if (waitMs > 0L) {
                // A new wake, such as a fresh event, ends the wait early, and the due time is
                // worked out again with the updated lastEventAt.
                withTimeoutOrNull(waitMs) { wake.receive() }
                continue
            }
            // Pending is cleared before the call, so an event arriving during the resync schedules
            // another one.
            state.pending.value.set(false)
            state.lastResyncAt = clock()
            runResync(onForbidden)
        }
    }

    /**
     * Exceptions thrown by the callback are caught and logged, so they never reach the watcher or
     * openStream.
     */
    suspend fun runResync(onForbidden: suspend () -> Unit) {
        val failure = runCatching { onForbidden() }.exceptionOrNull()
        if (failure != null) {
            log("resync failed: " + failure.message)
        }
    }

    // Diagnostics hook; intentionally silent.
    @Suppress("UNUSED_PARAMETER")
    private fun log(msg: String) {
    }
}
