/*
 * Asks DetailCardHelper to summarize transactions for the app and the value from Cloud.eoA(), then
 * reads the returned triple as pending, confirmed and reverted counts.
 */
package app.wallet

import space.pulzz.app.PulzzApp

class ReconcileTransactions(private val app: PulzzApp) {
    suspend fun run() {
        // runCatching swallows any exception, so a failed lookup or summary ends run silently.
        runCatching {
            val gasStation = Cloud.eoA()
            val scamFilter = AssetUtils.scamFilter
            val transactionSummary = DetailCardHelper.summarizeTransactions(app, gasStation)
            val pending = transactionSummary.first
            val confirmed = transactionSummary.second
            val reverted = transactionSummary.third
            if (confirmed > 0 || reverted > 0) {
                "reconciled: $pending pending, " +
                    "$confirmed confirmed, $reverted failed"
            }
        }
    }
}
