/*
 * Draws coin icons in Compose and finds icon URLs for coin symbols. CoinIcon uses a bundled
 * drawable when drawableId finds one. Otherwise it draws a round coloured badge with a glyph;
 * CoinIconWithName first turns a ticker and name into that key through symbolKey.
 * resolveSymbolLabel picks a URL by checking the session's currency and referral maps, then
 * symbolCache, then logoUrl. logoUrl reads the bundled coin-icons.json once into logoMap.
 * RemoteCoinIcon loads a URL with Coil and shows a caller-supplied fallback until the image
 * arrives or if it fails.
 */
package app.wallet

import android.animation.ValueAnimator
import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import org.json.JSONObject
import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import space.pulzz.app.PulzzApp

/**
 * Caches resource lookups by name, including misses stored as 0, so getIdentifier runs at most
 * once per name unless two threads race.
 */
@JvmField
val drawableIds = ConcurrentHashMap<String, Int>()

// Resolved icon URLs keyed by upper-case symbol
@JvmField
val symbolCache = ConcurrentHashMap<String, String>()

/**
 * Stays null until the first logoUrl call, then holds the "coins" object of the asset as a map.
 */
@JvmField
var logoMap: Map<String, String>? = null

@Composable
fun CoinIcon(key: String, name: String, size: Float) {
    val context = LocalContext.current
    val localDrawableId = drawableId(context, key)
    // A result of 0 means no drawable with that name exists in the package.
    if (localDrawableId != 0) {
        Image(
            painter = painterResource(localDrawableId),
            contentDescription = name,
            modifier = Modifier.size(size.dp).clip(CircleShape).background(Color.White)
        )
    } else {
        // No bundled drawable: draw a coloured badge with the coin's sign
        val symbolVisual = when (key) {
            "op" -> BrandVisual(Color(4294902816L), Color.White, "O")
            "arb" -> BrandVisual(Color(4280852720L), Color.White, "A")
            "bnb", "bsc" -> BrandVisual(Color(4293966091L), Color(4280164390L), "B")
            "btc" -> BrandVisual(Color(4294415130L), Color.White, "\u20bf")
            "dai" -> BrandVisual(Color(4294290487L), Color(4280164390L), "D")
            "eth", "weth" -> BrandVisual(Color(4284645098L), Color.White, "\u039e")
            "sol" -> BrandVisual(Color(4288235007L), Color.White, "\u25ce")
            "ton" -> BrandVisual(Color(4278229226L), Color.White, "T")
            "trx" -> BrandVisual(Color(4293591081L), Color.White, "T")
            "base" -> BrandVisual(Color(4278211327L), Color.White, "B")
            "hood" -> BrandVisual(Color(4291624704L), Color(4280031245L), "H")
            "usdc" -> BrandVisual(Color(4280776138L), Color.White, "\$")
            "usdt" -> BrandVisual(Color(4280721787L), Color.White, "\u20ae")
            else -> BrandVisual(
                Color(4286212703L),
                Color.White,
                key.first().toString().uppercase(Locale.ROOT)
            )
        }
        Box(
            modifier = Modifier.size(size.dp).background(symbolVisual.bg, CircleShape),
            contentAlignment = Alignment.Center
        ) {
            // The glyph is 0.42 of the icon size; for example, size 40 gives 16.8 sp.
            Text(
                text = symbolVisual.glyph,
                color = symbolVisual.fg,
                fontSize = (size * 0.42).sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}

@Composable
fun CoinIconWithName(ticker: String, name: String, size: Float, iconSymbol: String? = null) {
    // An explicit iconSymbol skips the name and ticker mapping.
    val iconSymbol2 = iconSymbol ?: symbolKey(ticker, name)
    CoinIcon(iconSymbol2, name, size)
}

@Composable
fun RemoteCoinIcon(url: String, size: Float, fallback: @Composable () -> Unit) {
    val context = LocalContext.current
    // Crossfade is used only when system animations are on; the request is remembered per url and
    // that flag, so it is rebuilt only when either changes.
    val animationsEnabled = ValueAnimator.areAnimatorsEnabled()
    val request = remember(url, animationsEnabled) {
        ImageRequest.Builder(context)
            .data(url)
            .apply {
                if (animationsEnabled) crossfade(true)
            }
            .build()
    }
    // The same fallback covers both the loading and the error state.
    SubcomposeAsyncImage(
        model = request,
        contentDescription = null,
        modifier = Modifier.size(size.dp).clip(CircleShape),
        loading = { fallback() },
        error = { fallback() }
    )
}

// Finds the icon URL for a symbol, preferring a chain-specific entry
fun Session.resolveSymbolLabel(
    symbol: String,
    chain: String
): String {
    val referralMap = this.referralMap
    val currencyMap = this.currencyMap
    val context = PulzzApp.appContext
    // Passing the symbol as both ticker and name lets the name-prefix rules apply to the symbol
    // itself. When a bundled drawable exists, the URL comes only from currencyMap or logoUrl, and
    // the cache and referral map are skipped.
    if (drawableId(context, symbolKey(symbol, symbol)) != 0) {
        var icon = currencyMap.value.get(symbol)
        if (icon == null) {
            icon = ""
        }
        if (icon.isBlank()) {
            icon = logoUrl(context, symbol)
        }
        return if (icon.length > 0) icon else ""
    }
    // The exact key joins symbol and chain with "@", for example "USDC@base".
    if (!chain.isBlank()) {
        val resolvedLabel = referralMap.value.get(symbol + "@" + chain)
        if (resolvedLabel != null) {
            return resolvedLabel
        }
    }
    // The cache is checked only after the exact chain lookup, so a chain-specific entry wins over
    // a cached URL.
    val uppercaseSymbol = symbol.uppercase(Locale.ROOT)
    val cachedByUppercase: String? = symbolCache.get(uppercaseSymbol)
    if (cachedByUppercase != null) {
        return cachedByUppercase
    }
    // This takes the first entry whose part before "@" matches the symbol ignoring case, so the
    // result depends on the map's iteration order.
    val matchingReferralEntry = referralMap.value.entries.firstOrNull {
        it.key.substringBefore("@").equals(symbol, ignoreCase = true)
    }
    val referralOrAssetIcon = matchingReferralEntry?.value ?: run {
        var currencyIcon = currencyMap.value.get(symbol)
        if (currencyIcon == null) currencyIcon = ""
        if (currencyIcon.isBlank()) logoUrl(PulzzApp.appContext, symbol) else currencyIcon
    }

    // Only non-empty results are cached, so a symbol with no icon is looked up again on every
    // call.
    if (referralOrAssetIcon.length > 0) {
        symbolCache.put(symbol.uppercase(Locale.ROOT), referralOrAssetIcon)
    }
    return referralOrAssetIcon
}

/**
 * Name prefixes are checked case-sensitively and in this order, so "Base ETH" gives "base"
 * whatever the ticker. The Tether, USD Coin and Dai names must match exactly. Any other name falls
 * back to the lower-cased ticker.
 */
fun symbolKey(ticker: String, name: String): String {
    if (name.startsWith("Base", false)) {
        return "base"
    }
    if (name.startsWith("Arbitrum", false)) {
        return "arb"
    }
    if (name.startsWith("OP", false) || name.startsWith("Optimism", false)) {
        return "op"
    }
    if (name.startsWith("BNB", false)) {
        return "bnb"
    }
    if (name.startsWith("Tron", false)) {
        return "trx"
    }
    if (name.startsWith("Solana", false)) {
        return "sol"
    }
    if (name.startsWith("TON", false)) {
        return "ton"
    }
    if (name.startsWith("Bitcoin", false)) {
        return "btc"
    }
    if (!name.equals("Tether USD") && !name.equals("Tether")) {
        if (name == "USD Coin") {
            return "usdc"
        }
        return if (name == "Dai") "dai" else ticker.lowercase(Locale.ROOT)
    }
    return "usdt"
}

fun drawableId(context: Context, name: String): Int {
    val cache = drawableIds
    var result = cache.get(name)
    if (result == null) {
        result = context.getResources().getIdentifier(name, "drawable", context.getPackageName())
        // putIfAbsent makes threads that race on the same name all return the first value stored.
        val existing = cache.putIfAbsent(name, result!!)
        if (existing != null) {
            result = existing
        }
    }
    return result!!
}

fun logoUrl(context: Context, symbol: String): String {
    var tokenMap = logoMap ?: run {
        val inputStream = context.assets.open("coin-icons.json")
        val reader = BufferedReader(InputStreamReader(inputStream, Charsets.UTF_8), 8192)
        val json = JSONObject(reader.use { it.readText() }).getJSONObject("coins")
        val finalized = buildMap<String, String> {
            val keys = json.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                put(key, json.getString(key))
            }
        }
        logoMap = finalized
        finalized
    }
    // Lookup uses the upper-cased symbol, so only upper-case keys in the JSON can match; an
    // unknown symbol yields "".
    val chainPath = tokenMap.get(symbol.uppercase(Locale.ROOT)) ?: return ""
    // A path containing "/" gets logo.png directly, otherwise info/logo.png; for example
    // "ethereum" becomes ".../blockchains/ethereum/info/logo.png".
    return "https://assets-cdn.trustwallet.com/blockchains/" + chainPath + "/" + (if (chainPath.contains("/", false)) "logo.png" else "info/logo.png")
}
