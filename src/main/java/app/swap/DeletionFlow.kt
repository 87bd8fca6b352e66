/*
 * Runs account deletion in two halves: a server request, tracked by polling a job view, then a
 * local wipe through the supplied wiper. A receipt holding a request id, token, stage and creation
 * time is saved before the server is contacted. It is moved to the SERVER_DONE stage once the
 * server finishes, and cleared only when the local wipe fully succeeds, so resume() can pick up
 * from whichever half was interrupted. Each outcome is handed to onProgress and also returned.
 */
package app.swap

import android.content.Context
import app.wallet.DeletionStore
import app.wallet.HttpResultParser
import client.DeletionClient
import codec.Codec

/**
 * Account deletion: the server-side request and its polling, then the local
 * wipe. Every state change is reported through [onProgress]; the receipt kept
 * in [receiptStore] lets an interrupted deletion resume.
 */
class DeletionFlow(
    val api: DeletionClient,
    val localWiper: () -> List<LocalStep>,
    val receiptStore: DeletionStore,
    val randomBytes: (Int) -> Any?,
    val onProgress: (Progress) -> Any?,
) {
    /**
     * Timestamps stored in receipts and the receipt age check in resume() both read this clock;
     * the sleeper paces polling in awaitServer().
     */
    private val clock: () -> Long = { System.currentTimeMillis() }
    private val sleeper: (Long) -> Unit = { Thread.sleep(it) }

    /** Confirms a deletion with a user-entered code. */
    fun approve(code: String): Progress {
        // A code that fails normalisation is refused with "invalid_code" before any network call
        // or receipt write.
        val normalized = Codec.normalizeCode(code)
        if (normalized == null) {
            val progress = Progress(server = ServerDeletionState.REFUSED, code = "invalid_code")
            onProgress(progress)
            return progress
        }
        emit(Progress(server = ServerDeletionState.WORKING))
        // Each approve or request call is preceded by a fresh nonce from "prepare"; if that fails,
        // nothing is stored and the failure is reported.
        val nonce = api.call("prepare", "{}", true, 20_000, HttpResultParser::nonce)
        if (nonce !is Success) {
            return reportFailure(nonce)
        }
        // The body is built from pairs, e.g.
        // {"code":"<code>","nonce":"<nonce>","confirm":"DELETE"}.
        val approved = api.call(
            "approve",
            arrayOf(
                Pair("code", normalized),
                Pair("nonce", nonce.value),
                Pair("confirm", "DELETE"),
            ).joinToString(",", "{", "}") { "\"${it.first}\":\"${it.second}\"" },
            true, 90_000, HttpResultParser::parseView,
        )
        if (approved !is Success) {
            return reportFailure(approved)
        }
        val view: JobView = approved.value
        // An approval that already finished records a SERVER_DONE receipt with the view's request
        // id and the current time. Write errors are swallowed by runCatching, so the local wipe
        // still runs.
        if (view.isFinished) {
            runCatching {
                val encoded = listOf(
                    "1", view.requestId, "", ReceiptStage.SERVER_DONE.name, clock.invoke().toString(),
                ).joinToString("|")
                if (!receiptStore.context.getSharedPreferences("pulzz-deletion", Context.MODE_PRIVATE).edit()
                        .putString("receipt", encoded).commit()
                ) {
                    throw IllegalStateException("the deletion receipt was not written")
                }
            }
            return finish(view)
        }
        // An unfinished approval falls back to startRequest(), which resumes an existing receipt
        // or creates a new one.
        return startRequest()
    }

    /** Resumes a deletion from the saved receipt. */
    fun resume(): Progress {
        // With no receipt there is nothing to resume, so NOT_STARTED is reported without
        // contacting the server.
        val receipt = receiptStore.readDeletionReceipt()
        if (receipt == null) {
            val progress = Progress(server = ServerDeletionState.NOT_STARTED)
            onProgress(progress)
            return progress
        }
        val token = receipt.token
        val requestId = receipt.requestId
        // A receipt at SERVER_DONE skips the server entirely and retries only the local wipe, with
        // no job view.
        if (receipt.stage == ReceiptStage.SERVER_DONE) {
            return finish(view = null)
        }
        emit(Progress(server = ServerDeletionState.WORKING))
        return when (val seen = api.lookUp(requestId, token)) {
            is Success -> {
                val view: JobView = seen.value
                // The receipt is cleared inside finish(), only once the local wipe completes.
                if (view.isFinished) {
                    return markServerDone(receipt, view)
                }
                // A running job is polled; a retryable one is retried with the stored id and token
                // and then polled with the view the retry returns.
                if (view.state == "running") {
                    return awaitServer(receipt, view)
                }
                if (view.retryable) {
                    when (val retried = api.call(
                        "retry",
                        arrayOf(Pair("request_id", requestId), Pair("token", token))
                            .joinToString(",", "{", "}") { "\"${it.first}\":\"${it.second}\"" },
                        false, 90_000, HttpResultParser::parseView,
                    )) {
                        is Success -> return awaitServer(receipt, retried.value)
                        else -> return reportFailure(retried)
                    }
                }
                // A partial deletion the server abandoned is terminal: drop the receipt.
                if (view.state == "partial" && !view.retryable && "abandoned" in view.notes) {
                    clearReceipt()
                    return Progress(ServerDeletionState.INCOMPLETE, view = view)
                        .also { onProgress(it) }
                }
                // Any other unfinished state keeps the receipt, so a later resume() looks the job
                // up again.
                Progress(ServerDeletionState.INCOMPLETE, view = view)
                    .also { onProgress(it) }
            }
            is Refused -> {
                if (seen.status == 404) {
                    // Unknown to the server: a recent receipt is sent again, an older
                    // one is dropped as never reached.
                    val age = clock.invoke() - receipt.createdAt
                    // The window is one hour in milliseconds. For a receipt 1_800_000 ms old, the
                    // request is sent again. At 7_200_000 ms, or a negative age after a clock
                    // change, it is cleared as NEVER_REACHED.
                    if (age in 0..3_600_000) {
                        return requestDeletion(receipt)
                    } else {
                        clearReceipt()
                        return Progress(ServerDeletionState.NEVER_REACHED)
                            .also { onProgress(it) }
                    }
                }
                // Other refusals keep the receipt.
                reportFailure(seen)
            }
            // Unreachable keeps the receipt for a later attempt.
            Unreachable -> reportFailure(seen)
        }
    }

    /** Drops the saved receipt: clears the preferences file, then deletes it. */
    fun clearReceipt() {
        // Any failure while clearing is ignored; the file is emptied and committed first, then
        // deleted.
        runCatching {
            val context = receiptStore.context
            context.getSharedPreferences("pulzz-deletion", Context.MODE_PRIVATE).edit().clear().commit()
            context.deleteSharedPreferences("pulzz-deletion")
        }
    }

    /** Starts a new deletion request, persisting the receipt before contacting the server. */
    fun startRequest(): Progress {
        if (receiptStore.readDeletionReceipt() != null) {
            return resume() // an existing receipt is resumed, never a second request
        }
        // Sixteen random bytes become the encoded request id and 32 become the token; the require
        // checks stop on any other length.
        val idBytes = randomBytes(16) as ByteArray
        require(idBytes.size == 16) { "a request id is 128 random bits" }
        val requestId = Codec.encode(idBytes)
        val tokenBytes = randomBytes(32) as ByteArray
        require(tokenBytes.size == 32) { "a deletion token is 256 random bits" }
        val token = Codec.encode(tokenBytes)
        // The receipt is persisted at REQUESTED with its creation time before any request goes
        // out; resume() later uses that time for the one-hour age check.
        val receipt = Receipt(requestId, token, ReceiptStage.REQUESTED, clock.invoke())
        // If the receipt cannot be saved, nothing is sent and the result is NOT_STARTED with code
        // "not_started".
        if (runCatching { receiptStore.saveDeletionReceipt(receipt) }.isFailure) {
            return Progress(server = ServerDeletionState.NOT_STARTED, code = "not_started")
                .also { onProgress(it) }
        }
        return requestDeletion(receipt)
    }

    /**
     * Sends the request for an existing receipt. A refused request or a failed nonce clears the
     * receipt, while an unreachable request call keeps it so resume() can ask the server whether
     * it arrived.
     */
    fun requestDeletion(receipt: Receipt): Progress {
        emit(Progress(server = ServerDeletionState.WORKING))
        return when (val nonce = api.call("prepare", "{}", true, 20_000, HttpResultParser::nonce)) {
            is Success -> when (val request = api.call(
                "request",
                arrayOf(
                    Pair("request_id", receipt.requestId),
                    Pair("token", receipt.token),
                    Pair("nonce", nonce.value),
                    Pair("confirm", "DELETE"),
                ).joinToString(",", "{", "}") { "\"${it.first}\":\"${it.second}\"" },
                true, 90_000, HttpResultParser::parseView,
            )) {
                is Success -> awaitServer(receipt, request.value)
                is Refused -> reportFailure(request).also { clearReceipt() }
                Unreachable -> reportFailure(request)
            }
            else -> reportFailure(nonce).also { clearReceipt() }
        }
    }

    /**
     * Polls the job view while it is running, pacing by the server's retry-after
     * clamped to 2..15 seconds, for at most 8 refreshes.
     */
    fun awaitServer(receipt: Receipt, first: JobView): Progress {
        // The view is checked at the top of each of up to 8 rounds, so a view that is finished or
        // not running on entry returns without sleeping.
        var view: JobView = first
        for (attempt in 0 until 8) {
            if (view.isFinished) {
                return markServerDone(receipt, view)
            }
            if (view.state != "running") {
                return Progress(ServerDeletionState.INCOMPLETE, view = view)
                    .also { onProgress(it) }
            }
            emit(Progress(ServerDeletionState.WORKING, view = view))
            // The retry-after is clamped before waiting: 0 gives 2000 ms, 30 gives 15000 ms, so
            // eight rounds wait at most 120 seconds in total.
            sleeper.invoke(view.retryAfterSeconds.coerceIn(2, 15) * 1000L)
            when (val refreshed = api.lookUp(receipt.requestId, receipt.token)) {
                is Success -> view = refreshed.value
                else -> return reportFailure(refreshed, view)
            }
        }
        // The view from the eighth refresh is never checked inside the loop, so it is checked here
        // once more before giving up as INCOMPLETE.
        if (view.isFinished) {
            return markServerDone(receipt, view)
        }
        return Progress(ServerDeletionState.INCOMPLETE, view = view)
            .also { onProgress(it) }
    }

    /**
     * Rewrites the receipt at stage SERVER_DONE, keeping its id, token and original creation time.
     * A failed write is swallowed and finish() still runs.
     */
    fun markServerDone(receipt: Receipt, view: JobView): Progress {
        runCatching {
            val context = receiptStore.context
            val fields = arrayOf("1", receipt.requestId, receipt.token, "", "")
            fields[3] = ReceiptStage.SERVER_DONE.name
            fields[4] = receipt.createdAt.toString()
            val encoded = listOf(*fields).joinToString("|")
            if (!context.getSharedPreferences("pulzz-deletion", Context.MODE_PRIVATE).edit()
                    .putString("receipt", encoded).commit()
            ) {
                throw IllegalStateException("the deletion receipt was not written")
            }
        }
        return finish(view)
    }

    /**
     * Wipes local data once the server half is done; the receipt is cleared only
     * when every essential local step succeeded.
     */
    fun finish(view: JobView?): Progress {
        // The server half is reported DONE before the wipe starts, with the local half WORKING.
        emit(Progress(server = ServerDeletionState.DONE, view = view, local = PhoneErasureState.WORKING))
        val steps = wipeLocalData()
        val essential = steps.filter { it.essential }
        // Only essential steps decide completion. all() on an empty list is true, so a wipe with
        // no essential steps counts as complete.
        val complete = essential.all { it.ok }
        // An incomplete wipe keeps the receipt so the wipe can be attempted again.
        if (complete) {
            clearReceipt()
        }
        return Progress(
            server = ServerDeletionState.DONE, view = view,
            local = if (complete) PhoneErasureState.DONE else PhoneErasureState.INCOMPLETE,
            localSteps = steps,
        ).also { onProgress(it) }
    }

    /** Runs the local wipe; a failure counts as one failed essential step. */
    fun wipeLocalData(): List<LocalStep> = runCatching {
        // A thrown exception becomes a single failed essential step, so finish() reports
        // INCOMPLETE and keeps the receipt.
        localWiper()
    }.getOrElse { listOf(LocalStep("wipe", false, true)) }

    /**
     * A 401 maps to NOT_RECOGNISED, any other refusal to REFUSED carrying its code, and every
     * non-Refused case to UNREACHABLE. The optional view is the last one polled.
     */
    fun reportFailure(case: RefusalResult<*>, view: JobView? = null): Progress {
        val progress = when (case) {
            // A 401 means the server did not recognise this client.
            is Refused -> if (case.status == 401) {
                Progress(ServerDeletionState.NOT_RECOGNISED, view = view, code = case.code)
            } else {
                Progress(ServerDeletionState.REFUSED, view = view, code = case.code)
            }
            else -> Progress(ServerDeletionState.UNREACHABLE, view = view)
        }
        onProgress(progress)
        return progress
    }

    /**
     * Reports an intermediate state without returning it.
     */
    fun emit(progress: Progress) {
        onProgress(progress)
    }
}
