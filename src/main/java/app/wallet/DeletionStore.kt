package app.wallet

import android.content.Context
import app.swap.DeletionStage
import app.swap.Receipt

/** The stored receipt of a data deletion request, kept so an interrupted deletion can resume. */
object DeletionStore {
    // The receipt is stored as version|requestId|proof|stage|timestamp.
    @JvmStatic
    fun load(context: Context): Receipt? {
        val a1 = context

        val stored = a1!!.getSharedPreferences("pulzz-deletion", 0).getString("receipt", null) ?: return null
        val list: List<String> = stored.split("|")
        // The check runs before any index is read; a stored request id or proof that contains '|'
        // splits into more fields and is rejected as unreadable.
        if (list.size != 5) return null
        if (list[0] != "1") return null
        val deletionStage = DeletionStage.values().find { it.name == list[3] } ?: return null
        val timestamp = list[4].toLongOrNull() ?: return null
        // A request id is always required; an empty proof is accepted only once the stage is
        // SERVER_DONE.
        if (list[1].isEmpty() || (list[2].isEmpty() && deletionStage != DeletionStage.SERVER_DONE)) return null
        return Receipt(list[1], list[2], deletionStage, timestamp)
    }
}
