/*
 * Loads token balances on the IO dispatcher, then writes them into the session's bals state.
 */
package app.wallet

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LoadTokenMapJob(
    private val viewModel: Session,
) {
    public suspend fun run() {
        val balances = withContext(Dispatchers.IO) { loadTokenBalances(viewModel) }
        viewModel.bals.value = balances
    }
}
