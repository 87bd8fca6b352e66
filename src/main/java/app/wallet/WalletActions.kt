/*
 * Packs several unrelated callbacks into one function object, chosen by the mode integer fixed at
 * construction, and invoke casts its single argument to the type that mode expects. Mode 0 clears
 * cached history and wallet entries for one slot and resets market data. Mode 1 and the fallback
 * show the argument as a short toast. Modes 2 and 3 write or conditionally erase the stored clip
 * record. Mode 4 launches push registration, and mode 5 deduplicates addresses into batches and
 * launches ForgetWalletCoroutine. Passing an argument of the wrong type makes the cast throw
 * ClassCastException.
 */
package app.wallet

import android.content.Context
import android.widget.Toast
import kotlinx.coroutines.launch

class WalletActions(private val context: Context, private val mode: Int) : (Any?) -> Any? {

    /**
     * The SwapApi argument is ignored, and this constructor always selects mode 4, push
     * registration.
     */
    internal constructor(unused: SwapApi, context: Context) : this(context, 4)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (mode) {
            0 -> {
                val slot = p1 as Addresses
                // The removals run under DetailTextFormatter.lock, so they cannot interleave with
                // other blocks synchronized on that same lock.
                synchronized(DetailTextFormatter.lock) {
                    context.getSharedPreferences("pulzz-history", 0).edit()
                        .remove(DetailTextFormatter.rowsCacheKey(slot))
                        .remove(ordersCacheKey(slot))
                        .apply()
                }
                ApiClient.prefs(context).edit()
                    .remove(ApiClient.walletKey(slot))
                    .apply()
                // Setting the cached lists to null and both fetch timestamps to zero resets the
                // in-memory cache, and the persisted market preferences are cleared next.
                MarketDataCache.top = null
                MarketDataCache.sparklines = null
                MarketDataCache.topFetchedAt = 0L
                MarketDataCache.sparklinesFetchedAt = 0L
                // runCatching swallows any failure in reaching the application context, so the
                // in-memory reset above still stands.
                runCatching {
                    space.pulzz.app.PulzzApp.appContext.getSharedPreferences("pulzz-market", 0).edit().clear().apply()
                }
                Unit
            }
            1 -> {
                val address = p1 as String
                Toast.makeText(context, address, Toast.LENGTH_SHORT).show()
                Unit
            }
            2 -> {
                val entry = p1 as ClipRecord
                // commit writes synchronously and returns its success flag, and any exception
                // becomes false, so this mode always yields a Boolean.
                runCatching {
                    synchronized(SwapApi.defaultInstance) {
                        context.applicationContext.getSharedPreferences("pulzz-clip", 0).edit()
                            .putLong("at", entry.at)
                            .putString("hash", entry.hash)
                            .commit()
                    }
                }.getOrDefault(false)
            }
            3 -> {
                val entry = p1 as ClipRecord
                runCatching {
                    synchronized(SwapApi.defaultInstance) {
                        // The record is erased only if the stored one still equals entry, so a
                        // newer record saved after entry survives. The check and the removal hold
                        // the same SwapApi.defaultInstance lock that mode 2 uses.
                        if (SwapApi.loadClipRecord(context) == entry) {
                            context.applicationContext.getSharedPreferences("pulzz-clip", 0).edit()
                                .remove("at")
                                .remove("hash")
                                .commit()
                        }
                    }
                }
                Unit
            }
            4 -> {
                val token = p1 as String
                val applicationContext = context.applicationContext
                // Both flags are read from the pulzz-watch file and default to true, so absent
                // keys do not block registration.
                val prefs = applicationContext.getSharedPreferences("pulzz-watch", 0)
                // Register only when the user opted in and a wallet is still present.
                if (prefs.getBoolean("enabled", true) && applicationContext.getSharedPreferences("pulzz-watch", 0).getBoolean("wallet-present", true)) {
                    // Registration runs asynchronously on AppScope.scope, and invoke returns Unit
                    // without waiting for it.
                    AppScope.scope.launch { PushRegistrar.register(applicationContext, token) }
                }
                Unit
            }
            5 -> {
                val slots = p1 as List<Addresses>
                val addressLists = slots.map {
                    listOf(it.bitcoin, it.ethereum, it.solana, it.ton, it.tron, it.base, it.bsc, it.arbitrum)
                }
                // Each wallet's new addresses stay together in one batch of at most 32 unless they exceed it alone.
                val seen = HashSet<String>()
                val batches = ArrayList<List<String>>()
                var current = ArrayList<String>()
                for (addresses in addressLists) {
                    // Addresses are trimmed, and null, empty or over-128-character ones are
                    // dropped. seen.add keeps only the first occurrence across all wallets.
                    val fresh = addresses
                        .mapNotNull { address -> address?.trim()?.takeIf { it.isNotEmpty() && it.length <= 128 } }
                        .distinct()
                        .filter { seen.add(it) }
                    if (fresh.isEmpty()) continue
                    // Example: 40 fresh addresses first flush the current batch, then become
                    // chunks of 32 and 8. The 8-address chunk is never shared with later wallets.
                    if (fresh.size > 32) {
                        if (current.isNotEmpty()) {
                            batches.add(current)
                            current = ArrayList()
                        }
                        for (chunk in fresh.chunked(32)) {
                            batches.add(chunk)
                        }
                        continue
                    }
                    // Example: if current holds 30 and fresh holds 5, then 35 exceeds 32, so the
                    // 30 are closed off and a new batch starts with the 5.
                    if (current.size + fresh.size > 32) {
                        batches.add(current)
                        current = ArrayList()
                    }
                    current.addAll(fresh)
                }
                if (current.isNotEmpty()) {
                    batches.add(current)
                }
                // When every address is blank or a duplicate, no coroutine is launched.
                if (batches.isNotEmpty()) {
                    val applicationContext = context.applicationContext
                    AppScope.scope.launch { ForgetWalletCoroutine.run(batches, applicationContext) }
                }
                Unit
            }
            else -> {
                // Any mode outside 0 to 5 behaves exactly like mode 1.
                val address = p1 as String
                Toast.makeText(context, address, Toast.LENGTH_SHORT).show()
                Unit
            }
        }
    }
}
