package app.wallet

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

/** What Receive shows for the chosen network: its name, the asset, the address shown and the one copied. */
data class ReceiveDetails(val network: String, val symbol: String, val address: String, val copyText: String)

/** The card around the receive address. */
@Composable
fun ReceiveCard(content: @Composable ColumnScope.() -> Unit) {
    Column(
        Modifier.fillMaxWidth().padding(top = 12.dp)
            .background(Color.White.copy(alpha = 0.05f), CardShape)
            .border(1.dp, Color.White.copy(alpha = 0.08f), CardShape)
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Texts inside the card take the primary color unless they set their own.
        CompositionLocalProvider(LocalContentColor provides ColorRoles.Primary) { content() }
    }
}

/**
 * The address with its copy and QR buttons, and the QR code while [qrShown]. A copy puts the
 * address on the clipboard and sets [copied] (the screen clears it after two seconds).
 */
@Composable
fun ReceiveAddressContent(
    details: ReceiveDetails,
    context: Context,
    copied: MutableState<Boolean>,
    qrShown: MutableState<Boolean>,
) {
    Text(details.symbol + " · " + details.network, Modifier.fillMaxWidth(), color = ColorRoles.Secondary, fontSize = 13.sp)
    // mergeDescendants makes the address card read as a single accessibility node.
    showAddressCard(details.address, Modifier.padding(top = 6.dp).testTag("receive-address").semantics(mergeDescendants = true) {})
    val style = LocalTextStyle.current
    BoxWithConstraints(Modifier.fillMaxWidth().padding(top = 10.dp)) {
        // The returned body is invoked in this BoxWithConstraints scope. Its arguments are the
        // copy state and action, then the QR state and toggle.
        PinPadContent(
            style,
            copied.value,
            {
                // The clipboard gets copyText, not the shown address. Without a ClipboardManager
                // the copy is skipped, but copied is still set.
                context.getSystemService(ClipboardManager::class.java)
                    ?.setPrimaryClip(ClipData.newPlainText("Address", details.copyText))
                copied.value = true
            },
            qrShown.value,
            { qrShown.value = !qrShown.value },
        ).invoke(this)
    }
    if (qrShown.value) {
        // The bitmap is rebuilt only when copyText changes, and it encodes copyText, not the shown
        // address.
        val image = remember(details.copyText) { qrImage(details.copyText) }
        BoxWithConstraints(Modifier.fillMaxWidth().padding(top = 12.dp), contentAlignment = Alignment.Center) {
            QrCodeView(image)
        }
    }
}

/** [text] as a QR code, one pixel a module with a one-module quiet zone. */
fun qrImage(text: String): ImageBitmap {
    // A margin of 1 is a one-module quiet zone. Error correction is level M.
    val hints = mapOf(EncodeHintType.MARGIN to 1, EncodeHintType.ERROR_CORRECTION to ErrorCorrectionLevel.M)
    // With width and height 0, the writer returns the matrix at its minimal size, one pixel per
    // module.
    val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 0, 0, hints)
    // Row-major fill: index i is column i % width, row i / width. A set module is opaque black,
    // any other is opaque white.
    val pixels = IntArray(matrix.width * matrix.height) { i ->
        if (matrix.get(i % matrix.width, i / matrix.width)) 0xFF000000.toInt() else 0xFFFFFFFF.toInt()
    }
    return Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888).asImageBitmap()
}

/** A warning line under the card. */
@Composable
fun NetworkWarning(text: String, modifier: Modifier) {
    Text(buildAnnotatedString { withStyle(warningTextStyle) { append(text) } }, modifier.fillMaxWidth(), fontSize = 13.sp)
}

/** The copy button; it reads Copied while [copied] (its body is AddressActionLambda kind 0). */
@Suppress("UNCHECKED_CAST")
@Composable
fun CopyAddressButton(copied: Boolean, onClick: () -> Unit) {
    (AddressActionLambda(copied, onClick, 0) as (Composer, Int) -> Unit)(currentComposer, 0)
}

/** The QR code toggle (AddressActionLambda's other kind). */
@Suppress("UNCHECKED_CAST")
@Composable
fun QrToggleButton(shown: Boolean, onClick: () -> Unit) {
    (AddressActionLambda(shown, onClick, 1) as (Composer, Int) -> Unit)(currentComposer, 0)
}

/** A title with a back button and a trailing slot. */
@Composable
fun ScreenTopBar(title: String, trailing: @Composable () -> Unit, onBack: () -> Unit) {
    Row(Modifier.fillMaxWidth().padding(bottom = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        TextButton(onClick = onBack, modifier = Modifier.testTag("back")) { Text("‹", color = ColorRoles.Primary, fontSize = 24.sp) }
        Text(title, Modifier.weight(1f), color = ColorRoles.Primary, fontSize = 22.sp)
        trailing()
    }
}

/** Confirm and dismiss buttons side by side. */
@Composable
fun ActionButtonRow(style: TextStyle, confirmEnabled: Boolean, onConfirm: () -> Unit, dismissEnabled: Boolean, onDismiss: () -> Unit) {
    // spacedBy with End packs the buttons at the row's end, with Cancel before Confirm.
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End)) {
        TextButton(onClick = onDismiss, enabled = dismissEnabled) { Text("Cancel", style = style, color = ColorRoles.Secondary) }
        TextButton(onClick = onConfirm, enabled = confirmEnabled) { Text("Confirm", style = style, color = Accent) }
    }
}

/** The open wallet's receive address on [chainId]; the EVM chains share one. */
fun receiveAddress(wallet: WalletHolder, chainId: String): String = AssetUtils.addressFor(wallet.addresses, chainId)

/** The open wallet's name beside the title. */
@Composable
fun WalletSwitcher(session: Session) {
    Text(session.activeAccount.value, Modifier.testTag("receive-wallet"), color = ColorRoles.Secondary, fontSize = 13.sp)
}
