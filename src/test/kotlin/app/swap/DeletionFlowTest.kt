/*
 * Runs the whole deletion flow against a LocalBackend. A request is stored as REQUESTED, and a
 * wrong approval code is refused while the request stays. The server's issued code then starts a
 * job that is polled to completion, after which the push token, the stored receipt and the local
 * preferences are all gone.
 */
package app.swap

import app.wallet.ApiClient
import app.wallet.DeletionStore
import backend.LocalBackend
import client.DeletionClient
import java.security.SecureRandom
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DeletionFlowTest {
    @Test
    fun requestApprovePollWipe() {
        val server = LocalBackend.start()
        try {
            val context = RuntimeEnvironment.getApplication()
            // Registers a push token for inst-1 so the closing null check shows that deletion
            // removed it.
            ApiClient.post(ApiClient.baseUrl() + "/push/register", JSONObject().put("install_id", "inst-1").put("token", "push-1").toString())
            // Writes a preference so that its absence afterwards proves the local wipe ran.
            context.getSharedPreferences("pulzz-ui", 0).edit().putString("k", "v").commit()
            val seen = ArrayList<Progress>()
            // The local step deletes the prefs file only when the flow invokes this lambda, so the
            // file lasts until the wipe. The byte source supplies random bytes, and every progress
            // update lands in seen.
            val flow = DeletionFlow(
                DeletionClient("inst-1"),
                { listOf(LocalStep("prefs", context.deleteSharedPreferences("pulzz-ui"), true)) },
                DeletionStore(context),
                { n: Int -> ByteArray(n).also { SecureRandom().nextBytes(it) } },
                { p: Progress -> seen.add(p) },
            )
            // The request waits for its approval code; the receipt is kept meanwhile.
            val requested = flow.startRequest()
            assertEquals(ServerDeletionState.INCOMPLETE, requested.server)
            assertEquals(DeletionStage.REQUESTED, DeletionStore.load(context)?.stage)
            // A wrong code is refused with the server's code; the request stays.
            val refused = flow.approve("abc-123")
            assertEquals(ServerDeletionState.REFUSED, refused.server)
            assertEquals("invalid_code", refused.code)
            assertEquals(DeletionStage.REQUESTED, DeletionStore.load(context)?.stage)
            // The issued code starts the job, which is polled until done; then the phone is wiped.
            val done = flow.approve(server.deletionCode()!!)
            assertTrue(done.isComplete())
            // At least one update must have shown the server job running, which proves the flow
            // polled rather than finishing in one step.
            assertTrue(seen.any { it.server == ServerDeletionState.WORKING && it.view?.state == "running" })
            assertEquals(listOf("support", "push", "events"), done.view!!.steps.map { (it as SwapStep).stepId })
            assertNull(server.pushToken("inst-1"))
            assertNull(DeletionStore.load(context))
            assertNull(context.getSharedPreferences("pulzz-ui", 0).getString("k", null))
        } finally {
            // Stops the backend even when an assertion fails.
            server.stop()
        }
    }
}
