package app.wallet

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Composables and colours of the sheets and lists that the app's files call as `SwapSheet.*`
 * (an R8-merged class that is not in the tree), written from their callers in the style of
 * WalletUiKit.kt. Colours are raw ARGB longs for the Java callers (a Color field is a long there).
 */
object SwapSheet {
    /** Plain text on the dark background ([ColorRoles.Primary]). */
    @JvmField val textColor: Long = ColorRoles.Primary.value.toLong()

    /** The highlight colour ([Accent]). */
    @JvmField val accentColor: Long = Accent.value.toLong()

    /** Secondary text ([ColorRoles.Secondary]). */
    @JvmField val c: Long = ColorRoles.Secondary.value.toLong()

    /** An indeterminate progress ring of [size] with a stroke of [strokeWidth]. */
    @JvmStatic
    @Composable
    fun progressIndicator(modifier: Modifier = Modifier, color: Color = Accent, size: Dp = 36.dp, strokeWidth: Dp = 3.dp) {
        // The caller's modifier comes first, and the ring's size is added after it.
        CircularProgressIndicator(modifier.size(size), color = color, strokeWidth = strokeWidth)
    }

    /** [progressIndicator] for Java callers (ShapeContent): the colour as Color's packed long, sizes in dp. */
    @JvmStatic
    @Composable
    fun progressIndicator(modifier: Modifier = Modifier, color: Long = Accent.value.toLong(), size: Float = 36f, strokeWidth: Float = 3f) =
        progressIndicator(modifier, Color(color.toULong()), size.dp, strokeWidth.dp)

    /** An error line under a form. */
    @JvmStatic
    @Composable
    fun errorMessage(text: String) {
        // Same 8 dp top gap and 13 sp size as statusMessage, differing only in colour, so one can
        // replace the other without moving the layout.
        Text(text, Modifier.padding(top = 8.dp), color = ErrorColor, fontSize = 13.sp)
    }

    /** A status line: what the screen is doing now. */
    @JvmStatic
    @Composable
    fun statusMessage(text: String) {
        Text(text, Modifier.padding(top = 8.dp), color = ColorRoles.Secondary, fontSize = 13.sp)
    }

    /** Small print under a field or list. */
    @JvmStatic
    @Composable
    fun hint(text: String) {
        // 6 dp and 12 sp make this smaller and tighter than the error and status lines.
        Text(text, Modifier.padding(top = 6.dp), color = NoteColor, fontSize = 12.sp)
    }

    /** A row with [label] on the left and [address] on the right, shortened in the middle when long. */
    @JvmStatic
    @Composable
    fun actionRow(label: String, address: String) {
        // Unweighted children are measured before weighted ones, so a long address takes what it
        // needs and the label gets the rest.
        Row(Modifier.fillMaxWidth().padding(vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(label, Modifier.weight(1f), color = ColorRoles.Secondary, fontSize = 13.sp)
            // One line elided in the middle keeps both ends of the address visible for comparison.
            Text(address, color = ColorRoles.Primary, fontSize = 13.sp, maxLines = 1, overflow = TextOverflow.MiddleEllipsis)
        }
    }

    /** A bottom sheet with [title] over [content]; [onDismiss] closes it. */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    @Composable
    fun sheet(title: String, content: @Composable () -> Unit, onDismiss: () -> Unit = {}) {
        // The user's dismissal is only reported through onDismiss. Removing the sheet is up to the
        // caller, and the default does nothing.
        ModalBottomSheet(onDismissRequest = onDismiss, containerColor = ScreenBackground) {
            Column(Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 8.dp)) {
                Text(title, Modifier.padding(bottom = 12.dp), color = ColorRoles.Primary, fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
                content()
            }
        }
    }

    /**
     * The swap summary button (SwapTokenLambda): [title] and [detail], the amounts sent and received,
     * then the rate, fee and network lines; a tap runs [onClick]. A blank line is left out.
     */
    @JvmStatic
    @Composable
    fun renderButton(
        title: String,
        detail: String,
        fromValue: String,
        toValue: String,
        rateText: String,
        feeText: String,
        networkText: String = "",
        onClick: () -> Unit,
    ) {
        // The 6 dp gap sits outside the background and click area. The 16 dp padding sits inside
        // them, so the tap area matches the tinted card.
        Column(
            Modifier.fillMaxWidth().padding(vertical = 6.dp).background(Color.White.copy(alpha = 0.05f), CardShape)
                .clickable(onClick = onClick).padding(16.dp)
        ) {
            Text(title, color = ColorRoles.Primary, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
            // A blank detail is skipped rather than drawn as an empty line.
            if (detail.isNotBlank()) Text(detail, color = ColorRoles.Secondary, fontSize = 13.sp)
            // The arrow line is always drawn, even when both amounts are blank.
            Text("$fromValue \u2192 $toValue", Modifier.padding(vertical = 6.dp), color = ColorRoles.Primary, fontSize = 15.sp)
            // The order is fixed: rate, fee, network. networkText defaults to blank, so it is left
            // out unless given.
            for (line in listOf(rateText, feeText, networkText)) {
                if (line.isNotBlank()) Text(line, color = ColorRoles.Secondary, fontSize = 12.sp)
            }
        }
    }

    // The composables the restart lambdas ComposeSurfaceLambda, DispatchLambda,
    // TextLambda, ConfigLambda, ItemListLambda, IndexedDispatch and MultiActionInvoker re-invoke,
    // drawn from the arguments those lambdas capture.

    /**
     * A text field (ComposeSurfaceLambda): [value] edited through [onValueChange], [placeholder] while
     * empty, [error] under it when not blank (and the field marked in error when [isError]), at most
     * [width] wide, text at [fontSize] sp, [minLines] to [maxLines] lines.
     */
    @JvmStatic
    @JvmName("a")
    @Composable
    fun a(
        value: String, error: String = "", placeholder: String = "", width: Dp = Dp.Unspecified, enabled: Boolean = true,
        singleLine: Boolean = true, minLines: Int = 1, maxLines: Int = 1, isError: Boolean = false, onValueChange: (String) -> Unit,
    ) {
        Column(Modifier.fillMaxWidth()) {
            // Without singleLine, maxLines is raised to at least minLines, because Compose rejects
            // maxLines below minLines. For example, minLines 3 with maxLines 1 gives 3 to 3. An
            // unspecified width fills the row; any other width is only a cap.
            androidx.compose.material3.OutlinedTextField(
                value = value,
                onValueChange = onValueChange,
                modifier = if (width == Dp.Unspecified) Modifier.fillMaxWidth() else Modifier.widthIn(max = width),
                enabled = enabled,
                placeholder = { Text(placeholder, color = ColorRoles.Secondary) },
                isError = isError,
                singleLine = singleLine,
                maxLines = if (singleLine) 1 else maxOf(minLines, maxLines),
                minLines = if (singleLine) 1 else minLines,
                colors = fieldColors(),
            )
            // The message shows whenever error is not blank, whatever isError is; isError only
            // marks the field.
            if (error.isNotBlank()) errorMessage(error)
        }
    }

    /** The sheet's close button (DispatchLambda kind 0): a tap runs [onClose]. */
    @JvmStatic
    @Composable
    fun b(onClose: () -> Unit) {
        // 48 dp square, so the tap target stays well above the 18 sp glyph.
        Box(Modifier.size(48.dp).clickable(onClick = onClose), contentAlignment = Alignment.Center) {
            Text("\u2715", color = ColorRoles.Primary, fontSize = 18.sp)
        }
    }

    /** A line of [text] in [color] (TextLambda). */
    @JvmStatic
    @JvmName("g")
    @Composable
    fun g(text: String, color: Color = ColorRoles.Secondary) {
        Text(text, color = color, fontSize = 13.sp)
    }

    /** A button labelled [label] (ConfigLambda kind 0); a tap runs [onClick] when [enabled]. */
    @JvmStatic
    @Composable
    fun o(label: String, enabled: Boolean, modifier: Modifier, onClick: () -> Unit) {
        PrimaryButton(label, modifier, enabled, onClick)
    }

    /** A list (ItemListLambda): one line per item, in the primary colour when [primary], else the secondary. */
    @JvmStatic
    @Composable
    fun r(items: List<*>, primary: Boolean, modifier: Modifier) {
        // Each item is shown by toString(), so a null item shows as "null".
        Column(modifier.fillMaxWidth()) {
            for (item in items) {
                Text(item.toString(), Modifier.padding(vertical = 6.dp), color = if (primary) ColorRoles.Primary else ColorRoles.Secondary, fontSize = 14.sp)
            }
        }
    }

    /** A card holding [content] (IndexedDispatch kind 1). */
    @JvmStatic
    @Composable
    fun slotContent(content: @Composable () -> Unit) {
        // The same card look as renderButton (5% white, CardShape, 16 dp inside), but with no
        // click.
        Column(Modifier.fillMaxWidth().padding(vertical = 6.dp).background(Color.White.copy(alpha = 0.05f), CardShape).padding(16.dp)) {
            content()
        }
    }

    /** A button face showing [label] (MultiActionInvoker kind 1); [modifier] carries its click. */
    @JvmStatic
    @Composable
    fun actionButton(label: String, modifier: Modifier) {
        // The caller's modifier, with its click, comes before the background and padding, so the
        // whole tinted face is tappable.
        Box(modifier.background(Color.White.copy(alpha = 0.08f), CardShape).padding(horizontal = 16.dp, vertical = 12.dp), contentAlignment = Alignment.Center) {
            Text(label, color = ColorRoles.Primary, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
        }
    }
}
