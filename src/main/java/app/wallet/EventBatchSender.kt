package app.wallet

import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/** The job Analytics.flush launches in the app scope: uploads one batch of queued events. */
class EventBatchSender(private val batch: List<JSONObject>) : suspend (CoroutineScope) -> Unit {
    /**
     * Each invocation uploads the batch this sender was built with.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        EventUploader(batch).upload()
    }
}
