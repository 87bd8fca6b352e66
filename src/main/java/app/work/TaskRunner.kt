package app.work

import Ga.P_2
import P.Y_2
import P.c0_2
import android.content.Context
import android.content.Intent
import com.google.android.gms.internal.measurement.H1_2
import java.io.IOException
import java.io.Serializable
import java.util.ArrayList
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import java.util.concurrent.ThreadPoolExecutor
import wallet.SendScreen
import wallet.TxStatusStore
import app.wallet.WalletChangedException

class TaskRunner : Runnable {
    val kind: Int
    val first: Any?
    val second: Any?
    val third: Any?

    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * The callback argument is not stored; only scheduler, context and event are kept, and kind is
     * fixed at 8.
     */
    constructor(
        scheduler: t3.a_2,
        transportContext: o3.i,
        callback: com.google.firebase.messaging.p_2,
        event: o3.h_2,
    ) {
        this.kind = 8
        this.first = scheduler
        this.second = transportContext
        this.third = event
    }

    override fun run() {
        when (kind) {
            0 -> {
                val loaderConfig: D3.i = first as D3.i
                val callback: t2.f = second as t2.f
                val threadPoolExecutor: ThreadPoolExecutor = third as ThreadPoolExecutor
                try {
                    // A missing font provider goes to the catch block, reporting it and shutting
                    // the pool down.
                    val fontConfig: w_2 = s0.c_2.h(loaderConfig.e as Context) ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
                    val loader = fontConfig.a as v_2
                    // The executor is written under the loader lock.
                    synchronized(loader.Y) {
                        loader.h0 = threadPoolExecutor
                    }
                    fontConfig.a.c(o_2(callback, threadPoolExecutor))
                } catch (e: Throwable) {
                    callback.R(e)
                    threadPoolExecutor.shutdown()
                }
            }
            1 -> {
                val holder = first as H1_2
                val callback: Ga.h_2 = second as Ga.h_2
                val response: P_2 = third as P_2
                // A cancelled call is reported as an IOException failure instead of delivering the
                // response.
                if ((holder.X as Ga.m_2).s.i()) {
                    callback.o(holder.X as Ga.m_2, IOException("Canceled"))
                } else {
                    callback.x(holder.X as Ga.m_2, response)
                }
            }
            2 -> {
                val holder = first as H1_2
                val callback: Ga.h_2 = second as Ga.h_2
                val th = third as Throwable
                callback.o(holder.X as Ga.m_2, th)
            }
            3 -> {
                val sendScreen: SendScreen = first as SendScreen
                val e: Throwable = second as Throwable
                val isSending: Y_2 = third as Y_2
                sendScreen.showError(if (e is WalletChangedException) "The wallet on screen changed. Reopen the wallet and review again." else "Could not send. " + e.message)
                isSending.setValue(false)
            }
            4 -> {
                val status: String = first as String
                val context: Context = second as Context
                val action: Y_2 = third as Y_2
                // Only the status string 0x1 marks the transaction confirmed; every other value is
                // reported as failed.
                if (status == "0x1") {
                    TxStatusStore.setConfirmed(context, true)
                }
                action.setValue(if (status == "0x1") "confirmed" else "failed")
            }
            5 -> {
                val throwable: Serializable = first as Serializable
                val txError: Y_2 = second as Y_2
                val attemptCounter: c0_2 = third as c0_2
                // A failure counts as "not sent"; a success carries the sent flag
                val msg = if ((if (throwable !is y6.k_2) throwable else false) as Boolean) {
                    ""
                } else {
                    val cause = y6.l_2.a(throwable)
                    if (cause != null) {
                        // Messages mentioning a phrase get a specific warning instead of the
                        // general retry text.
                        if (cause.message?.contains("phrase") == true) "That looks like a recovery phrase — we won't send it." else "Could not send. Check the connection and try again."
                    } else {
                        "Could not send. Check the connection and try again."
                    }
                }
                txError.setValue(msg)
                // The attempt counter rises on every outcome, success or failure.
                attemptCounter.i(attemptCounter.h() + 1)
            }
            6 -> {
                val service = first as com.google.firebase.messaging.h_2
                val intent: Intent = second as Intent
                val taskCompletionSource = third as k4.j_2
                try {
                    service.handleIntent(intent)
                } finally {
                    // Completes the task even if handling the intent throws.
                    taskCompletionSource.b(null)
                }
            }
            7 -> {
                val processor: l2.e_2 = first as l2.e_2
                val future: Future<*> = second as o4.b_2<*>
                val wrapper: l2.r_2 = third as l2.r_2
                // Defaults to true, so an interrupted or failed future still asks for
                // rescheduling.
                var rescheduleResult = true
                try {
                    rescheduleResult = future.get() as Boolean
                } catch (e: InterruptedException) {
                } catch (e: ExecutionException) {
                }
                synchronized(processor.k) {
                    val workId = E4.b_2.z(wrapper.X)
                    val jobId = workId.a
                    // Removes the entry only if it is still this wrapper, leaving a newer one for
                    // the same id alone.
                    if (processor.c(jobId) === wrapper) {
                        processor.b(jobId)
                    }
                    k2.p_2.d().a(l2.e_2.l, l2.e_2::class.java.simpleName + " " + jobId + " executed; reschedule = " + rescheduleResult)
                    // Listeners are notified while holding the processor lock.
                    for (listener in processor.j as ArrayList<l2.c_2>) {
                        listener.d(workId, rescheduleResult)
                    }
                }
            }
            else -> {
                val scheduler = first as t3.a_2
                val transportContext = second as o3.i
                val backendName = transportContext.a
                val event = third as o3.h_2
                val logger = t3.a_2.f
                try {
                    val backend = scheduler.c.a(backendName)
                    // An unknown backend is only logged; the event is dropped and nothing is
                    // thrown.
                    if (backend == null) {
                        val message = "Transport backend '$backendName' is not registered"
                        logger.warning(message)
                        IllegalArgumentException(message)
                    } else {
                        val decorated = (backend as m3.b_2).a(event)
                        (scheduler.e as v3.h_2).T(com.google.firebase.messaging.o_2(scheduler, transportContext, decorated, 1))
                    }
                } catch (e: Exception) {
                    // Any scheduling error is logged and swallowed so the runnable never throws.
                    logger.warning("Error scheduling event " + e.message)
                }
            }
        }
    }
}
