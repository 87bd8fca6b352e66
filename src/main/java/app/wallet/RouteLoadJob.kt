package app.wallet

import android.content.Context
import androidx.compose.runtime.MutableState

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.withTimeoutOrNull

class RouteLoadJob(
    private val repo: Addresses,
    private val cacheKey: String,
    private val loaded: Ref.BooleanRef,
    private val session: Session,
    private val forceRefresh: Boolean,
    private val cache: LinkedHashMap<String, String>,
    private val routes: ArrayList<Any>,
    private val headers: Map<String, String>,
    private val errorHolder: Ref.ObjectRef<Throwable?>,
    private val context: Context,
    private val routesState: MutableState<List<TxRow>>,
) {
    /**
     * Fetch one page for [cacheKey]: skip blank addresses, give up after five seconds,
     * record the returned cursor, and merge the rows.
     */
    suspend fun run() {
        val key = AssetUtils.addressFor(repo, cacheKey)
        if (key.isBlank()) return
        // A timeout, or a fetch that returned null, ends the job before loaded is set.
        val page =
            withTimeoutOrNull(5000) {
                FetchRouteJob(cacheKey, key, headers, errorHolder).run()
            }
                ?: return
        // Set as soon as a page arrives, even if the rows are rejected below.
        loaded.element = true
        // Rows the repository rejects are neither cached nor merged.
        if (!commitRows(
                session = session,
                asked = repo,
                append = forceRefresh,
                chain = cacheKey,
                list = page.rows,
                // A first page is also kept in the history cache.
                onRows = { asked, chain, rows -> DetailTextFormatter.saveRows(context, asked, chain, rows) }
            )
        ) return
        // The cache and routes are shared, so each update locks its collection. A blank cursor
        // never replaces the stored one.
        if (page.cursor.isNotBlank()) synchronized(cache) { cache[cacheKey] = page.cursor }
        if (page.rows.isNotEmpty()) synchronized(routes) {
            routes.addAll(page.rows)
            // A forced refresh appends rows but leaves routesState unmerged.
            if (!forceRefresh) routesState.value = mergeRows(page.rows, routesState.value)
        }
    }
}
