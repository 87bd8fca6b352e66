/*
 * Runs one of three callbacks picked by mode, reading its four untyped slots as different types in
 * each branch. Mode 0 turns a receipt status into a label and bumps the session refresh count,
 * mode 1 maps a swap state to a label and error text, and any other mode reschedules a WorkManager
 * job. A slot laid out for the wrong mode fails with ClassCastException inside run.
 */
package app.wallet

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.work.Configuration
import androidx.work.impl.Scheduler
import androidx.work.impl.Schedulers
import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.WorkGenerationalId
import app.swap.SwapState
import app.swap.SwapStatus

// mode 0: transaction receipt result, mode 1: swap status update, otherwise: reschedule work
internal class StatusRunnable(
    private val challengeHash: Any,
    private val status: Any,
    private val log: Any?,
    private val description: Any?,
    private val mode: Int,
) : Runnable {
    /**
     * Swaps the two states into the slots so that run, in mode 1, writes the label into status_
     * and any failure text into log.
     */
    constructor(status: SwapStatus, description: Context, log: MutableState<String>, status_: MutableState<String>) :
        this(status, description, status_, log, 1)

    override fun run() {
        when (mode) {
            0 -> {
                val challengeHash = challengeHash as String
                val status = status as Context
                val description = log as Session
                val log = this.description as MutableState<String>
                // "0x1" is the success status of a transaction receipt
                if (challengeHash == "0x1") SwapApi.vibrate(status, true)
                log.value = if (challengeHash == "0x1") "confirmed" else "failed"
                // Incremented after every receipt, whether it succeeded or failed.
                description.refreshCount++
            }
            1 -> {
                val status = challengeHash as SwapStatus
                val description = this.status as Context
                val log = this.description as MutableState<String>
                val status_ = this.log as MutableState<String>
                if (status.state == SwapState.COMPLETED) SwapApi.vibrate(description, true)
                // Example: REFUNDED sets the refund message and "failed", and FAILED uses the
                // reason or "swap failed". Any other state becomes "pending" and leaves the
                // message as it is.
                status_.value = when (status.state) {
                    SwapState.COMPLETED -> "confirmed"
                    SwapState.REFUNDED -> {
                        log.value = "route failed - the sell token was refunded"
                        "failed"
                    }
                    SwapState.FAILED -> {
                        log.value = status.reason ?: "swap failed"
                        "failed"
                    }
                    else -> "pending"
                }
            }
            else -> {
                val schedulers = challengeHash as List<Scheduler>
                val id = status as WorkGenerationalId
                val configuration = log as Configuration
                val database = description as WorkDatabase
                // Each scheduler cancels the spec id before Schedulers.schedule runs over the same
                // list.
                for (scheduler in schedulers) {
                    scheduler.cancel(id.workSpecId)
                }
                Schedulers.schedule(configuration, database, schedulers)
            }
        }
    }
}
