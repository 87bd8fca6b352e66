/*
 * Gathers the QR scanning screen with the parsers and stateless composables around it. ScanScreen
 * checks the camera permission. ScanQrPreview picks a camera through CameraConfig.choose, and
 * openCameraPreview sends its frames into an ImageReader whose frames CameraConfig.check decodes
 * on a background HandlerThread; the first text is posted to the main thread. parsePaymentUri
 * turns such text into a chain, an address and an amount, checked by isAddressOn. The camera
 * pieces share a one-slot closeables array that owns whatever preview is open. The remaining
 * functions read stored cache and token-list JSON or draw cards, rows, buttons and fields purely
 * from their arguments.
 */
package app.wallet

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.media.Image as CameraFrame
import android.media.ImageReader
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.view.Surface
import android.view.TextureView
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import java.math.BigDecimal
import java.net.URLDecoder
import java.util.concurrent.atomic.AtomicReference
import wallet.core.jni.AnyAddress
import wallet.core.jni.CoinType
import kotlin.math.max
import space.pulzz.app.PulzzApp

/** The application context, for code that has no context at hand. */
fun appContext(): Context = PulzzApp.appContext

// MarketDataCache's readers of the stored "pulzz-market" JSON; any malformed
// text throws, which the cache turns into an empty one.
/** Stored sparkline cache: {"at", "requested": [...], "prices": {symbol: usd}, "icons": {symbol: url}}. */
fun parseTokenData(text: String): SparkCache {
    // JSONObject throws on malformed text. Missing fields fall back instead: optLong gives 0 for
    // "at", and absent arrays or objects give an empty set or map. getDouble throws on a price
    // that is not numeric, so one bad entry fails the whole parse.
    val json = org.json.JSONObject(text)
    val requested = json.optJSONArray("requested")
    val prices = json.optJSONObject("prices")
    val icons = json.optJSONObject("icons")
    return SparkCache(
        json.optLong("at"),
        buildSet { if (requested != null) for (i in 0 until requested.length()) add(requested.getString(i)) },
        buildMap { prices?.keys()?.forEach { put(it, prices.getDouble(it)) } },
        buildMap { icons?.keys()?.forEach { put(it, icons.getString(it)) } },
    )
}

/** Stored top list: {"at", "assets": [{"symbol", "name", "price", "change"}]}. */
internal fun parseCoins(text: String): TopCache {
    val json = org.json.JSONObject(text)
    val assets = json.optJSONArray("assets")
    return TopCache(json.optLong("at"), buildList {
        if (assets != null) for (i in 0 until assets.length()) {
            // getJSONObject throws when an element is not an object, so a single bad entry fails
            // the whole list.
            val a = assets.getJSONObject(i)
            // Only symbol is required, since getString throws when it is missing. A missing name
            // becomes empty, and a missing price or change becomes 0.0.
            add(TopAsset(a.getString("symbol"), a.optString("name"), a.optDouble("price", 0.0), a.optDouble("change", 0.0)))
        }
    })
}

// Composables that restart lambdas re-invoke (DispatchAction, DelayedCallLambda).

/** The ⇅ button that turns the swap pair around, as the swap screen draws it. */
@Composable
fun SwapFlipButton(onClick: () -> Unit) {
    // clickable comes before padding, so the 6 dp padding is part of the tap area.
    Text("\u21c5", Modifier.testTag("swap-reverse").clickable(onClick = onClick).padding(6.dp), color = Accent, fontSize = 20.sp)
}

/** The coin's price: the session's price for its symbol, else [fallback]. */
@Composable
fun CoinPriceRow(session: Session, asset: WalletAsset, fallback: Double) {
    // A session price, even 0.0, wins; fallback is used only when the lookup gives null.
    val price = session.prices()[asset.symbol] ?: fallback
    Row(Modifier.fillMaxWidth().padding(vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
        Text("Price", Modifier.weight(1f), color = ColorRoles.Secondary, fontSize = 13.sp)
        Text(Formatters.formatFiat(session, price), color = ColorRoles.Primary, fontSize = 13.sp)
    }
}

/**
 * The warning line of a costly route (DoubleDispatchAction): the share and dollar amount that goes
 * to fees, worded as HighCostWarning words it.
 */
@Composable
fun showHighRouteCostWarning(percent: Double, usd: Double, bridgeRoute: Boolean) {
    // %% prints a literal percent sign, and the numbers are rounded to one and two decimals. For
    // example, percent 4.26, usd 12.5 and bridgeRoute false give "About 4.3%" and "$12.50", ending
    // in "fees and price impact". String.format uses the default locale, so the decimal separator
    // follows it.
    Text(
        "About %.1f%% (\u2248 $%.2f) of this swap goes to %s.".format(percent, usd, if (bridgeRoute) "bridge and network fees" else "fees and price impact"),
        Modifier.padding(vertical = 6.dp), color = Color(0xFFD97A4A), fontSize = 13.sp
    )
}

/** Size of the camera's preview and analysis frames, in the sensor's orientation. */
data class PreviewSize(val width: Int, val height: Int)

/** The camera could not be opened; the message says why. */
// The swap pieces the restart lambdas SwapCardLambda, SwapRepeatLambda,
// WeightedParamsAction, QuoteLambda, SwapParamsLambda and SwapQuoteLambda re-invoke, drawn plainly
// from their parameters.

/** A swap card: the icon slot and picture beside the title and subtitle, then the detail, the pair and a footnote. */
@Composable
fun ShowSwapCard(title: String, iconSlot: @Composable () -> Unit, iconLabel: String, subtitle: String, iconRes: Int, weight: Float, detail: String, fromText: String, toText: String, footnote: String) {
    Column(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            iconSlot()
            Image(painterResource(iconRes), iconLabel, Modifier.size(24.dp))
            Spacer(Modifier.width(8.dp))
            // Compose requires weight to be positive. As the row's only weighted child, the column
            // takes all the width left after the slot, icon and spacer.
            Column(Modifier.weight(weight)) {
                Text(title, color = ColorRoles.Primary, fontSize = 15.sp)
                Text(subtitle, color = ColorRoles.Secondary, fontSize = 12.sp)
            }
        }
        Text(detail, color = ColorRoles.Secondary, fontSize = 13.sp)
        // fromText and toText are drawn as given, so any amount or symbol formatting is the
        // caller's.
        Text("$fromText \u2192 $toText", color = ColorRoles.Primary, fontSize = 14.sp)
        Text(footnote, color = NoteColor, fontSize = 12.sp)
    }
}

/** Starts the swap screen again once the current swap has finished. */
@Composable
fun repeatButton(session: Session, helpers: SwapHelpers) {
    SecondaryButton("Swap again", Modifier.padding(top = 8.dp).testTag("swap-again")) {
        // The status goes back to "idle" before the screen changes. With no current swap the reset
        // is skipped and only the screen changes.
        helpers.current.value?.status?.value = "idle"
        session.setScreen(Screen.Swap)
    }
}

/** A label on the left and, on the right, the value with the raw [amount] in units of [decimals] under it. */
@Composable
fun amountRow(label: String, value: String, decimals: Int, weight: Float, modifier: Modifier, amount: Long) {
    Row(modifier.fillMaxWidth().padding(vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(label, Modifier.weight(weight), color = ColorRoles.Secondary, fontSize = 14.sp)
        Column(horizontalAlignment = Alignment.End) {
            Text(value, color = ColorRoles.Primary, fontSize = 15.sp)
            // valueOf(amount, decimals) treats amount as an unscaled integer. Amount 1500000 with
            // decimals 6 is 1.500000 and prints 1.5. toPlainString keeps stripTrailingZeros from
            // showing exponents, so 1000 with 0 decimals prints 1000 rather than 1E+3.
            Text(BigDecimal.valueOf(amount, decimals).stripTrailingZeros().toPlainString(), color = ColorRoles.Secondary, fontSize = 12.sp)
        }
    }
}

/** What will be received: the title, the amount of [token] with its fiat value, the note and the receiving address. */
@Composable
fun showReceiveNote(session: Session, title: String, enabled: Boolean, amount: Double, price: Double, token: SwapToken, note: String, address: String) {
    Column(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        Text(title, color = ColorRoles.Secondary, fontSize = 13.sp)
        // enabled only changes the amount's colour; nothing here becomes inert.
        Text(Fmt.amount(amount, token.symbol), color = if (enabled) ColorRoles.Primary else ColorRoles.Secondary, fontSize = 18.sp)
        // The fiat line appears only for a positive price. For example, amount 2 at price 3.5
        // passes 7.0 to WalletUtils2.formatFiat.
        if (price > 0.0) Text("\u2248 " + WalletUtils2.formatFiat(session, amount * price), color = ColorRoles.Secondary, fontSize = 13.sp)
        if (note.isNotBlank()) Text(note, color = NoteColor, fontSize = 12.sp)
        Text(address, color = ColorRoles.Secondary, fontSize = 12.sp)
    }
}

/** The quote's state: quoting, its message, or the pair with the route once it is ready ([overflow]: the input is more than the balance). */
@Composable
fun showQuoteStatus(busy: Boolean, message: String, ready: Boolean, overflow: Boolean, inputText: String, outputText: String, inputValue: Double, routeLabel: String, inputToken: SwapToken, outputValue: Double, outputToken: SwapToken) {
    Column(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        // busy, message and ready are checked independently, so the quoting text, an error and the
        // pair can all show at once.
        if (busy) Text("Quoting\u2026", color = ColorRoles.Secondary, fontSize = 13.sp)
        if (message.isNotBlank()) Text(message, Modifier.testTag("quote-status"), color = ErrorColor, fontSize = 13.sp)
        if (ready) {
            // overflow only recolours the input line with ErrorColor; the output and route lines
            // stay as they are.
            Text("$inputText ${inputToken.symbol}  (${Fmt.plain(inputValue)})", color = if (overflow) ErrorColor else ColorRoles.Primary, fontSize = 15.sp)
            Text("$outputText ${outputToken.symbol}  (${Fmt.plain(outputValue)})", color = ColorRoles.Primary, fontSize = 15.sp)
            Text(routeLabel, color = ColorRoles.Secondary, fontSize = 12.sp)
        }
    }
}

/** The amounts in and out of [symbol], the routes to pick from (the selected one marked) and the confirm button. */
@Composable
fun showSwapFeeSection(session: Session, symbol: String, amountIn: java.math.BigInteger, routes: List<Any?>, amountOut: java.math.BigInteger, selectedRoute: Int, decimals: Int, loading: Boolean, onConfirm: () -> Unit, onSelect: (Int) -> Unit) {
    Column(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        // Both amounts are scaled by the same decimals. For example, 2500000 in and 2480000 out
        // with decimals 6 print as 2.5 and 2.48.
        Text(BigDecimal(amountIn, decimals).stripTrailingZeros().toPlainString() + " \u2192 " + BigDecimal(amountOut, decimals).stripTrailingZeros().toPlainString() + " " + symbol, color = ColorRoles.Primary, fontSize = 15.sp)
        // Each route is drawn by its toString(), prefixed by one marker for selectedRoute and
        // another for the rest. A tap hands the route's index to onSelect through IndexedAction.
        routes.forEachIndexed { i, route ->
            Text((if (i == selectedRoute) "\u25CF " else "\u25CB ") + route, Modifier.fillMaxWidth().clickable(onClick = IndexedAction(i, onSelect) as () -> Unit).padding(vertical = 6.dp), color = ColorRoles.Primary, fontSize = 14.sp)
        }
        // While loading, the button is disabled and shows the quoting label instead of Confirm.
        PrimaryButton(if (loading) "Quoting\u2026" else "Confirm", Modifier.padding(top = 8.dp).testTag("swap-fee-confirm"), enabled = !loading, onClick = onConfirm)
    }
}

/**
 * Keeps the underlying failure as its cause; openCameraPreview wraps any exception from opening
 * the camera in one, with a fixed message.
 */
class CameraException(message: String, cause: Throwable? = null) : Exception(message, cause)

/**
 * The camera the scanner uses (the back one when there is one), its frame size and sensor
 * rotation, and the frame check that reads a QR code out of each camera frame and hands its text
 * to [onCode].
 */
class CameraConfig(
    val cameraId: String,
    val previewSize: PreviewSize,
    val sensorOrientation: Int,
    private val onCode: (String) -> Unit,
) {
    /**
     * One reader serves every frame. Frames arrive through a Handler on a single thread, so decode
     * and reset never run at the same time.
     */
    private val reader = QRCodeReader()
    /**
     * TRY_HARDER makes the decoder search each frame more thoroughly, at a cost in time per frame.
     */
    private val hints = mapOf(
        DecodeHintType.POSSIBLE_FORMATS to listOf(BarcodeFormat.QR_CODE),
        DecodeHintType.TRY_HARDER to true,
    )

    /** Reads the luminance (Y) plane of a YUV_420_888 frame; a frame without a code is skipped. */
    fun check(image: CameraFrame) {
        val width = image.width
        val height = image.height
        val plane = image.planes[0]
        val buffer = plane.buffer
        // Only the Y plane is copied. Its rowStride can exceed the width because of row padding,
        // so rows are copied one by one into a tightly packed width*height array. For example,
        // with width 1280 and rowStride 1344, row 2 starts at buffer position 2688 and lands at
        // luma index 2560.
        val luma = ByteArray(width * height)
        for (row in 0 until height) {
            buffer.position(row * plane.rowStride)
            buffer.get(luma, row * width, width)
        }
        // The whole frame is used: the crop starts at 0,0, spans the full width and height, and is
        // not mirrored.
        val bitmap = BinaryBitmap(HybridBinarizer(PlanarYUVLuminanceSource(luma, width, height, 0, 0, width, height, false)))
        // A ReaderException (no code found, or a checksum or format failure) gives null, so such
        // frames are skipped without a callback.
        val text = try {
            reader.decode(bitmap, hints).text
        } catch (e: ReaderException) {
            null
        } finally {
            // reset runs in finally, so the reader starts clean on the next frame whatever this
            // decode did.
            reader.reset()
        }
        // onCode runs on the frame thread for every decoded frame, so repeated frames of one code
        // call it again. ScanQrPreview keeps only the first through its read flag.
        if (!text.isNullOrBlank()) onCode(text)
    }

    companion object {
        /** The back camera (else the first one) and its largest preview size up to 1920x1080. */
        fun choose(context: Context, onCode: (String) -> Unit): CameraConfig? {
            // No CameraManager service means no config, which the preview shows as having no
            // camera.
            val manager = context.getSystemService(CameraManager::class.java) ?: return null
            val ids = manager.cameraIdList
            // A back-facing lens is preferred, else the first listed id. An empty list returns
            // null.
            val id = ids.firstOrNull {
                manager.getCameraCharacteristics(it).get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_BACK
            } ?: ids.firstOrNull() ?: return null
            val characteristics = manager.getCameraCharacteristics(id)
            val sizes = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
                ?.getOutputSizes(SurfaceTexture::class.java)
            // Picks the largest area within 1920x1080. Among 3840x2160, 1920x1080 and 1280x720 it
            // takes 1920x1080. With no sizes, or none that fit, 1280x720 is used below.
            val size = sizes?.filter { it.width <= 1920 && it.height <= 1080 }?.maxByOrNull { it.width * it.height }
            // When the sensor orientation characteristic is absent, 90 degrees is assumed.
            return CameraConfig(
                id,
                if (size != null) PreviewSize(size.width, size.height) else PreviewSize(1280, 720),
                characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION) ?: 90,
                onCode,
            )
        }
    }
}

/**
 * Scales the preview so the camera frame fills the view without distortion (cropping the longer
 * side), the frame turned by the sensor's rotation.
 */
fun applyTransform(view: TextureView, config: CameraConfig, width: Int, height: Int) {
    // A zero view dimension would divide by zero below, so such calls leave the transform
    // unchanged.
    if (width == 0 || height == 0) return
    // At 90 or 270 degrees the frame's width and height swap relative to the view.
    val turned = config.sensorOrientation % 180 != 0
    val frameWidth = (if (turned) config.previewSize.height else config.previewSize.width).toFloat()
    val frameHeight = (if (turned) config.previewSize.width else config.previewSize.height).toFloat()
    // The larger of the two ratios makes the frame cover the view on both axes (centre crop). For
    // example, a 1080x1080 view with a 1280x720 preview at 90 degrees gives a 720x1280 frame and
    // scale max(1.5, 0.84) = 1.5.
    val scale = max(width / frameWidth, height / frameHeight)
    val matrix = Matrix()
    // TextureView already stretches the buffer to fill the view, so the factors are relative to
    // the view size. In the example above, x gets 720*1.5/1080 = 1.0 and y gets 1280*1.5/1080 ≈
    // 1.78. The extra height is cropped equally around the centre pivot.
    matrix.setScale(frameWidth * scale / width, frameHeight * scale / height, width / 2f, height / 2f)
    view.setTransform(matrix)
}

/**
 * Opens the camera into [texture] and an ImageReader whose frames [config] checks on [thread];
 * what is opened goes to slot 0 of [closeables] (an earlier preview there is closed first).
 * [onReady] gets null once the camera is asked to open, or why it could not be.
 */
fun openCameraPreview(
    closeables: Array<AutoCloseable?>,
    context: Context,
    thread: HandlerThread,
    config: CameraConfig,
    onReady: (CameraException?) -> Unit,
    texture: SurfaceTexture,
) {
    // Closing the earlier preview first means slot 0 never holds two open cameras when a new
    // surface texture arrives.
    closeables[0]?.close()
    closeables[0] = null
    val handler = Handler(thread.looper)
    val size = config.previewSize
    // With at most 2 images and acquireLatestImage, older frames are dropped when checking lags.
    // use closes each image, so the reader's buffers go back to it.
    val reader = ImageReader.newInstance(size.width, size.height, ImageFormat.YUV_420_888, 2)
    reader.setOnImageAvailableListener({ frames ->
        frames.acquireLatestImage()?.use { config.check(it) }
    }, handler)
    val surface = Surface(texture)
    // The same references are handed to CameraResources and CameraStateCallback, so values set
    // through them later are visible to the holder in slot 0.
    val deviceRef = AtomicReference<CameraDevice>()
    val sessionRef = AtomicReference<CameraCaptureSession>()
    // The resources are stored before openCamera, so slot 0 can close them even if opening throws
    // or the caller disposes early.
    closeables[0] = CameraResources(sessionRef, deviceRef, reader, surface)
    try {
        // !! turns a missing CameraManager into an exception that the catch below reports.
        val manager = context.getSystemService(CameraManager::class.java)!!
        // openCamera can throw, for example without camera permission or when the camera service
        // is unavailable. Every such exception lands in the catch below.
        manager.openCamera(config.cameraId, CameraStateCallback(deviceRef, surface, reader, handler, texture, size, sessionRef), handler)
        onReady(null)
    } catch (e: Exception) {
        // On failure the reader and surface are closed and the slot emptied, so a later attempt
        // starts clean.
        closeables[0]?.close()
        closeables[0] = null
        onReady(CameraException("The camera could not be opened.", e))
    }
}

/** The camera preview; the first QR code it reads goes to [onResult], on the main thread. */
@Composable
fun ScanQrPreview(onResult: (String) -> Unit) {
    val context = LocalContext.current
    // rememberUpdatedState lets the callback captured once inside remember reach the latest
    // onResult.
    val result = rememberUpdatedState(onResult)
    val error = remember { mutableStateOf<CameraException?>(null) }
    // The camera is chosen once and kept across recompositions. Any exception while querying the
    // camera service becomes null, shown as the no-camera text.
    val config = remember {
        val main = Handler(Looper.getMainLooper())
        // read lives in the remembered closure and is only touched inside posts to the main
        // looper. The first code wins, and later frames are ignored without locking.
        var read = false
        runCatching {
            CameraConfig.choose(context) { text ->
                main.post {
                    if (!read) {
                        read = true
                        result.value(text)
                    }
                }
            }
        }.getOrNull()
    }
    // The early return happens before any camera state is remembered, so without a camera nothing
    // is opened.
    if (config == null) {
        Text("No camera on this device.", Modifier.padding(top = 16.dp), color = ColorRoles.Secondary)
        return
    }
    val surface = remember { mutableStateOf<SurfaceTexture?>(null) }
    // One slot, shared by the view factory and the lifecycle effect, holds whatever
    // openCameraPreview last opened.
    val closeables = remember { arrayOfNulls<AutoCloseable>(1) }
    // Frames are decoded on this thread rather than the main one; it is started once and reused
    // across recompositions.
    val thread = remember { HandlerThread("qr-scan").apply { start() } }
    val onReady: (CameraException?) -> Unit = { error.value = it }
    // The effect is keyed on context, so a new context disposes it and runs it again.
    DisposableEffect(context, effect = PreviewLifecycleEffect(context, closeables, surface, thread, config, onReady))
    AndroidView(
        factory = ViewFactory(surface, config, closeables, context, thread, onReady),
        modifier = Modifier.fillMaxWidth().aspectRatio(1f).background(Color.Black).testTag("scan-preview"),
    )
    // The error text shows only after openCameraPreview has reported a failure through onReady; a
    // null report clears it.
    error.value?.let { Text(it.message.orEmpty(), Modifier.padding(top = 12.dp), color = ColorRoles.Secondary) }
}

/**
 * Reads a QR code with the camera: [onResult] gets its text; [onClose] leaves. Camera access is
 * asked for first when it is not granted yet.
 */
@Composable
fun ScanScreen(onResult: (String) -> Unit, onClose: () -> Unit) {
    val context = LocalContext.current
    // A local function, so every call reads the permission afresh instead of reusing a stored
    // answer.
    fun granted() = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
    // Seeded with the permission at first composition; only the effect below changes it
    // afterwards.
    val allowed = remember { mutableStateOf(granted()) }
    // The permission dialog pauses the activity, so the answer is read again on resume.
    DisposableEffect(context) { LifecycleEffect(context, allowed, 1)(this) as DisposableEffectResult }
    Column(Modifier.fillMaxSize()) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text("Scan QR code", Modifier.weight(1f), color = ColorRoles.Primary, fontSize = 22.sp)
            TextButton(onClick = onClose, modifier = Modifier.testTag("scan-close")) { Text("Close", color = Accent) }
        }
        // The preview composes only once permission is granted, so the camera is never opened
        // before that.
        if (allowed.value) {
            ScanQrPreview(onResult)
        } else {
            BodyText("Camera access is needed to scan a QR code.")
            // When context is not an Activity the cast yields null and the tap does nothing.
            PrimaryButton("Allow camera", Modifier.testTag("scan-allow")) {
                (context as? Activity)?.requestPermissions(arrayOf(Manifest.permission.CAMERA), 1)
            }
        }
    }
}

/**
 * Reads a scanned payment code: a plain address, or a URI that names the chain
 * (ethereum:0x..@8453?value=.., bitcoin:..?amount=.., solana:, tron:, ton://transfer/..).
 * A plain address is taken on [fallbackChain] when valid there, else on the first chain it is
 * valid on. Null when no valid address is found.
 */
internal fun parsePaymentUri(text: String, fallbackChain: String): ScannedAddress? {
    val raw = text.trim()
    // The "" default gives an empty scheme when the text has no colon, so bare addresses take the
    // first branch.
    val scheme = raw.substringBefore(':', "").lowercase()
    // Text starting with 0x counts as a plain address even if it contains a colon.
    if (scheme.isEmpty() || scheme == "0x" || raw.startsWith("0x")) {
        // fallbackChain is tried first, then a fixed order. An EVM address with fallback "base" is
        // taken on base. With fallback "btc" it falls through to eth. Any unknown chain name is
        // validated as Ethereum by isAddressOn.
        val chain = (listOf(fallbackChain) + listOf("eth", "btc", "trx", "ton", "sol")).firstOrNull { isAddressOn(raw, it) }
        return chain?.let { ScannedAddress(it, raw) }
    }
    val rest = raw.substringAfter(':').removePrefix("//").removePrefix("transfer/").removePrefix("pay-")
    val target = rest.substringBefore('?')
    // Pairs without = are dropped and values are URL-decoded. A repeated key keeps its last value,
    // because associate overwrites.
    val query = rest.substringAfter('?', "").split('&').filter { '=' in it }
        .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
    // The address ends at the @ before a chain id or at a / before a function name.
    // "0xab@8453/transfer" gives "0xab".
    var address = target.substringBefore('@').substringBefore('/')
    // For an EIP-681 token transfer the target is the token contract, so the recipient comes from
    // the address parameter. Without that parameter there is no result.
    if (scheme == "ethereum" && target.substringAfter('/', "") == "transfer") address = query["address"] ?: return null
    // The EIP-155 chain id after @ picks the EVM network, and no id or 1 means eth. An unlisted id
    // or an unknown scheme gives null.
    val chain = when (scheme) {
        "ethereum" -> when (target.substringAfter('@', "").substringBefore('/')) {
            "56" -> "bsc"
            "8453" -> "base"
            "42161" -> "arb"
            "10" -> "op"
            "", "1" -> "eth"
            else -> return null
        }
        "bitcoin" -> "btc"
        "solana" -> "sol"
        "ton" -> "ton"
        "tron" -> "trx"
        else -> return null
    }
    // Bech32 addresses are case-insensitive, so a bc1 address in either case is lowercased. Other
    // Bitcoin forms keep their case, which their checksum depends on.
    if (chain == "btc") address = address.lowercase().takeIf { it.startsWith("bc1") } ?: address
    // The address must be valid on the chain the URI named; there is no fallback to other chains
    // here.
    if (!isAddressOn(address, chain)) return null
    // EIP-681 gives the amount in wei and ton:// in nanotons; the other schemes in whole coins.
    val amount = when (scheme) {
        "ethereum" -> query["value"]?.let { runCatching { BigDecimal(it).movePointLeft(18).stripTrailingZeros().toPlainString() }.getOrNull() }
        "ton" -> query["amount"]?.let { runCatching { BigDecimal(it).movePointLeft(9).stripTrailingZeros().toPlainString() }.getOrNull() }
        else -> query["amount"]
    }
    // In the amount conversion, value=1500000000000000000 moves 18 places to 1.5, and ton
    // amount=2500000000 moves 9 places to 2.5. A non-numeric value gives a null amount rather than
    // failing. Only this branch passes true as the fourth argument; the plain-address branch
    // leaves the default.
    return ScannedAddress(chain, address, amount, true)
}

private fun isAddressOn(address: String, chain: String): Boolean {
    // Every chain not listed, including bsc, base, arb, op and eth, is checked as an Ethereum
    // address.
    val coin = when (chain) {
        "btc" -> CoinType.BITCOIN
        "sol" -> CoinType.SOLANA
        "ton" -> CoinType.TON
        "trx" -> CoinType.TRON
        else -> CoinType.ETHEREUM
    }
    // Empty text is rejected before the validator runs, and any exception from AnyAddress.isValid
    // counts as invalid.
    return address.isNotEmpty() && runCatching { AnyAddress.isValid(address, coin) }.getOrDefault(false)
}

// The transaction row TransactionRowLambda re-invokes: title and subtitle
// on the left, the amount and status on the right, and the time (unix seconds) under the title.
@Composable
fun CoinItem(title: String, subtitle: String, timestamp: Long, amount: String, status: String) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 10.dp), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text(title, color = ColorRoles.Primary, fontSize = 15.sp)
            // Blank parts are dropped before joining, so an empty subtitle or blank date leaves no
            // stray separator.
            Text(listOf(subtitle, WalletUtils2.formatDate(timestamp)).filter { it.isNotBlank() }.joinToString(" \u00b7 "), color = ColorRoles.Secondary, fontSize = 12.sp)
        }
        Column(horizontalAlignment = Alignment.End) {
            Text(amount, color = ColorRoles.Primary, fontSize = 15.sp)
            Text(status, color = ColorRoles.Secondary, fontSize = 12.sp)
        }
    }
}

/** A rounded chip button tagged [tag], with an optional leading icon; [hint] is read out instead of the label. */
@Composable
fun tagButton(label: String, tag: String, iconRes: Int?, hint: String? = null, modifier: Modifier? = null, onClick: () -> Unit) {
    // Order matters: background, then clickable, then padding makes the whole pill tappable,
    // padding included. RoundedCornerShape(50) means 50 percent corners. contentDescription is set
    // only when hint is given.
    Row(
        (modifier ?: Modifier)
            .testTag(tag)
            .background(Color.White.copy(alpha = 0.08f), RoundedCornerShape(50))
            .clickable(onClick = onClick)
            .semantics { if (hint != null) contentDescription = hint }
            .padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (iconRes != null) {
            // A null content description leaves the icon unread, so accessibility reads only the
            // label or hint.
            Image(painterResource(iconRes), null, Modifier.size(16.dp))
            Spacer(Modifier.width(6.dp))
        }
        Text(label, color = ColorRoles.Primary, fontSize = 14.sp)
    }
}

/** A chip button without an icon. */
@Composable
fun TagChip(label: String, tag: String, modifier: Modifier? = null, onClick: () -> Unit) {
    tagButton(label, tag, null, null, modifier, onClick)
}

// The token lists' readers that UniswapCatalogFetcher and
// FetchTokensCoroutine call, as their callers and the lists' token fields read.

/**
 * The Uniswap catalog ({"tokens": [{chainId, address, symbol, name, decimals, logoURI}]}): one asset
 * per symbol, with a network for each supported chain it is listed on.
 */
fun parseTokensObject(body: String): List<WalletAsset> {
    // A body without a tokens array gives an empty list; malformed JSON throws.
    val list = org.json.JSONObject(body).optJSONArray("tokens") ?: return emptyList()
    val assets = LinkedHashMap<String, WalletAsset>()
    for (i in 0 until list.length()) {
        val t = list.optJSONObject(i) ?: continue
        // chainId is matched against evmChainIds' values, and tokens on chains that are not there
        // are skipped.
        val chain = WalletTransactions.evmChainIds.entries.firstOrNull { it.value == t.optLong("chainId") }?.key ?: continue
        // A blank symbol skips the token; continue inside the inline ifBlank lambda moves to the
        // next index.
        val symbol = t.optString("symbol").ifBlank { continue }
        // decimals default to 18 when the field is missing.
        val variant = AssetVariant(chain, chainDisplayName(chain), t.optString("address"), t.optInt("decimals", 18))
        // Assets merge by symbol in first-seen order. A repeat adds a variant and keeps the first
        // token's name and logo. The same symbol listed on two supported chains yields one asset
        // with two variants.
        val known = assets[symbol]
        assets[symbol] = known?.copy(variants = known.variants + variant)
            ?: WalletAsset(symbol, t.optString("name").ifBlank { symbol }, "", t.optString("logoURI"), listOf(variant))
    }
    return assets.values.toList()
}

/** The Jupiter list ([{address, symbol, name, decimals, logoURI}]): Solana tokens. */
fun parseTokenArray(body: String): List<SwapToken> {
    // The body must be a top-level JSON array, or the constructor throws.
    val list = org.json.JSONArray(body)
    // Entries that are not objects or have a blank address are dropped. decimals default to 9, and
    // the fifth field is always 0.
    return (0 until list.length()).mapNotNull { list.optJSONObject(it) }.filter { it.optString("address").isNotBlank() }.map { t ->
        SwapToken(t.optString("symbol"), t.optString("name"), t.optString("address"), t.optInt("decimals", 9), 0, t.optString("logoURI"))
    }
}

// The amount slider AmountDispatchAction re-invokes: the fraction of the
// balance chosen (0 to 1) and the handler (SliderFractionHandler) that turns a fraction into the amount.
@Composable
fun PercentSlider(fraction: Double, onFraction: (Float) -> Unit) {
    // The value is clamped so an out-of-range fraction still draws: 1.3 shows as full and -0.2 as
    // empty. The raw slider float goes to onFraction.
    androidx.compose.material3.Slider(
        value = fraction.toFloat().coerceIn(0f, 1f),
        onValueChange = { onFraction(it) },
        modifier = Modifier.fillMaxWidth().testTag("percent-slider"),
    )
}

// The composables the restart lambdas DispatchLambda, IndexedNamedAction,
// IndexedDispatch, MultiActionInvoker, ListDispatchAction, ListItemLambda, FullDispatchAction,
// ScaledParamsAction and DeferredCallWrapper re-invoke, drawn from the arguments they capture.

/** A transaction block (DispatchLambda): verb and network, the signed amount in its tone, its USD value. */
@Composable
internal fun ScreenContainer(block: TxBlockModel) {
    Column(Modifier.fillMaxWidth().padding(vertical = 6.dp)) {
        // Blank verb or network is dropped before joining, so one part alone shows without a
        // separator.
        Text(listOf(block.verb, block.network).filter { it.isNotBlank() }.joinToString(" \u00b7 "), color = ColorRoles.Secondary, fontSize = 13.sp)
        Text(AmountLabels.join(block.sign, block.amount, block.symbol), color = block.tone, fontSize = 16.sp)
        // The USD line is left out when block.usd is blank.
        if (block.usd.isNotBlank()) Text(block.usd, color = ColorRoles.Secondary, fontSize = 12.sp)
    }
}

/** A chain's [label] with its [address] (IndexedNamedAction kind 2). */
@Composable
fun ChainLabel(label: String, address: String) = SwapSheet.actionRow(label, address)

/** A card section holding [content] (IndexedDispatch kind 2). */
@Composable
fun Section(content: @Composable () -> Unit) {
    // The outer padding leaves a 6 dp gap outside the card, and the inner 16 dp padding sits
    // inside its background.
    Column(Modifier.fillMaxWidth().padding(vertical = 6.dp).background(Color.White.copy(alpha = 0.05f), CardShape).padding(16.dp)) {
        content()
    }
}

/** A back arrow; a tap runs [onBack] (MultiActionInvoker kind 3). */
@Composable
fun BackButton(onBack: () -> Unit, modifier: Modifier) {
    // The 48 dp box gives a larger tap target than the arrow text; clickable covers the whole box.
    Box(modifier.size(48.dp).testTag("back").clickable(onClick = onBack), contentAlignment = Alignment.Center) {
        Text("\u2190", color = ColorRoles.Primary, fontSize = 22.sp)
    }
}

/** The [labelRes] button and a back button under it (MultiActionInvoker kind 4). */
@Composable
fun ButtonRow(labelRes: Int, onClick: () -> Unit, onBack: () -> Unit) {
    Column(Modifier.fillMaxWidth()) {
        // labelRes is resolved with the current context, so an id that is not a string resource
        // throws.
        PrimaryButton(LocalContext.current.getString(labelRes), onClick = onClick)
        SecondaryButton("Back", Modifier.padding(top = 8.dp), onClick = onBack)
    }
}

/** A list of coins (ListDispatchAction): one line per item. */
@Composable
fun CoinList(coins: List<*>) {
    Column(Modifier.fillMaxWidth()) {
        // The star projection accepts any element type, and each item is drawn by its toString().
        for (coin in coins) Text(coin.toString(), Modifier.padding(vertical = 6.dp), color = ColorRoles.Primary, fontSize = 15.sp)
    }
}

/**
 * A price chart section (ListItemLambda): [title] and [subtitle], the [price] and its [change] in
 * [color], the [points] as a sparkline in that colour, and [trailing] content under it.
 */
@Composable
@JvmName("PriceChartSection")
fun PriceChartSection(title: String, subtitle: String, color: Color, points: List<Number>, price: String, change: String, trailing: @Composable () -> Unit) {
    Column(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        Text(title, color = ColorRoles.Primary, fontSize = 16.sp)
        if (subtitle.isNotBlank()) Text(subtitle, color = ColorRoles.Secondary, fontSize = 12.sp)
        Row(verticalAlignment = Alignment.Bottom) {
            Text(price, color = ColorRoles.Primary, fontSize = 22.sp)
            Text(change, Modifier.padding(start = 8.dp), color = color, fontSize = 13.sp)
        }
        // A sparkline needs at least two points; with zero or one only the text shows.
        if (points.size > 1) {
            androidx.compose.foundation.Canvas(Modifier.fillMaxWidth().aspectRatio(3f).padding(vertical = 8.dp)) {
                // Color.value is Compose's packed ULong form; toLong() passes the same bits to
                // SparklineDrawer.
                SparklineDrawer(color.value.toLong(), points).invoke(this)
            }
        }
        trailing()
    }
}

/**
 * An amount field (FullDispatchAction): the [amount] of [token] (read-only when [readOnly]) under
 * [label], its value at [price] in the session's currency, the [balance] with a max button, the
 * [fee] when there is one, and a spinner while [loading]; the token chip runs [onPickToken].
 */
@Composable
fun AmountField(
    session: Session, amount: String, readOnly: Boolean, token: SwapToken, balance: Double, label: String, price: Double,
    fee: Double, loading: Boolean, onAmountChange: (String) -> Unit, onMax: () -> Unit, onPickToken: () -> Unit,
) {
    Column(Modifier.fillMaxWidth().padding(vertical = 6.dp)) {
        if (label.isNotBlank()) FieldLabel(label)
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Box(Modifier.weight(1f)) {
                // In read-only mode a blank amount shows as 0.
                if (readOnly) Text(amount.ifBlank { "0" }, color = ColorRoles.Primary, fontSize = 22.sp)
                else WalletTextField(amount, "0", onAmountChange)
            }
            TagChip(token.symbol, "amount-token", Modifier.padding(start = 8.dp), onPickToken)
        }
        // The fiat text is the parsed amount times price; the line shows only when the formatter
        // returns non-blank text.
        val fiat = WalletUtils2.formatApproxFiat(session, TokenCatalog.parseDecimalOrZero(amount) * price)
        if (fiat.isNotBlank()) Text(fiat, color = ColorRoles.Secondary, fontSize = 12.sp)
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text("Balance: " + WalletUtils2.formatAmount(balance) + " " + token.symbol, Modifier.weight(1f), color = ColorRoles.Secondary, fontSize = 12.sp)
            // Max is hidden in read-only mode, since the amount cannot be edited there.
            if (!readOnly) TextButton(onClick = onMax) { Text("Max", color = Accent, fontSize = 12.sp) }
        }
        // The fee line appears only for a positive fee and uses the token's symbol.
        if (fee > 0) Text("Network fee: " + WalletUtils2.formatAmount(fee) + " " + token.symbol, color = ColorRoles.Secondary, fontSize = 12.sp)
        if (loading) Spinner()
    }
}

/**
 * A status card (ScaledParamsAction): [title] and [detail] over [content], [widthFraction] of the
 * width; a tap, when [enabled], hands the title to [onClick].
 */
@Composable
fun statusCard(title: String, detail: String, widthFraction: Float, onClick: (String) -> Unit, enabled: Boolean, content: @Composable () -> Unit) {
    // widthFraction is clamped to 0.1..1, so a zero or negative value still leaves a visible card.
    // With enabled false, clickable ignores taps and onClick never runs.
    Column(
        Modifier.fillMaxWidth(widthFraction.coerceIn(0.1f, 1f)).padding(vertical = 6.dp).background(Color.White.copy(alpha = 0.05f), CardShape)
            .clickable(enabled = enabled) { onClick(title) }.padding(16.dp)
    ) {
        Text(title, color = ColorRoles.Primary, fontSize = 15.sp)
        if (detail.isNotBlank()) Text(detail, color = ColorRoles.Secondary, fontSize = 13.sp)
        content()
    }
}

/** A transaction's coin, its amount line and, when given, the counterparty line (DeferredCallWrapper kind 0). */
@Composable
internal fun TransactionDetails(coin: CardCoin, amount: DetailRow, peer: PeerLine? = null) {
    Column(Modifier.fillMaxWidth().padding(vertical = 6.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            TokenSection(coin)
            Column(Modifier.padding(start = 12.dp)) {
                Text(AmountLabels.join(amount.prefix, amount.amount, amount.symbol), color = amount.color, fontSize = 16.sp)
                Text(coin.network, color = ColorRoles.Secondary, fontSize = 12.sp)
            }
        }
        // The counterparty row is drawn only when peer is given.
        if (peer != null) SwapSheet.actionRow(peer.text, peer.address)
    }
}

/**
 * The swap confirmation (ContentComposable): [title], [subtitle] and [caption] over the token paid
 * ([firstToken]) and, under an arrow, the token received ([secondToken]) with [secondTitle] and
 * [secondSubtitle]; the [chain], the [note], the request [payload] while [visible], and the [footer]
 * button, which runs [onClick] (when [enabled]) or [onLongClick] on a long press. [data], [model]
 * and [options] carry nothing it reads.
 */
@OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
@Suppress("UNUSED_PARAMETER")
@Composable
fun ConfirmSwap(
    data: SwapScreenData, model: SwapScreenModel, firstToken: SwapToken, title: String, subtitle: String, caption: String,
    secondToken: SwapToken, secondTitle: String, secondSubtitle: String, chain: ChainInfo, payload: org.json.JSONObject,
    note: String, enabled: Boolean, footer: String, onClick: () -> Unit, onLongClick: () -> Unit, options: SwapOptions, visible: Boolean,
) {
    Column(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        Text(title, color = ColorRoles.Primary, fontSize = 20.sp)
        if (subtitle.isNotBlank()) Text(subtitle, color = ColorRoles.Secondary, fontSize = 14.sp)
        if (caption.isNotBlank()) Text(caption, color = NoteColor, fontSize = 12.sp)
        Text(firstToken.symbol + " \u00b7 " + firstToken.name, Modifier.padding(top = 8.dp), color = ColorRoles.Primary, fontSize = 15.sp)
        Text("\u2193", color = ColorRoles.Secondary, fontSize = 18.sp)
        Text(secondTitle, color = ColorRoles.Primary, fontSize = 18.sp)
        Text(listOf(secondToken.symbol, secondSubtitle).filter { it.isNotBlank() }.joinToString(" \u00b7 "), color = ColorRoles.Secondary, fontSize = 13.sp)
        SwapSheet.actionRow("Network", chain.label)
        if (note.isNotBlank()) SwapSheet.hint(note)
        // toString(2) pretty-prints the payload with two-space indentation.
        if (visible) Text(payload.toString(2), Modifier.padding(vertical = 8.dp), color = ColorRoles.Secondary, fontSize = 11.sp)
        // When disabled, both tap and long press are off and the background is dimmed to 30
        // percent alpha.
        Box(
            Modifier.fillMaxWidth().padding(top = 12.dp).background(if (enabled) Accent else Accent.copy(alpha = 0.3f), CardShape)
                .testTag("confirm-swap").combinedClickable(enabled = enabled, onLongClick = onLongClick, onClick = onClick).padding(16.dp),
            contentAlignment = Alignment.Center,
        ) { Text(footer, color = accentColor, fontSize = 16.sp) }
    }
}
