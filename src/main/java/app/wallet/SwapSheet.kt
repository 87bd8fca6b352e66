package app.wallet

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
 * Composables and colours of the sheets and lists that first-commit files call as `SwapSheet.*`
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
        Text(text, Modifier.padding(top = 6.dp), color = NoteColor, fontSize = 12.sp)
    }

    /** A row with [label] on the left and [address] on the right, shortened in the middle when long. */
    @JvmStatic
    @Composable
    fun actionRow(label: String, address: String) {
        Row(Modifier.fillMaxWidth().padding(vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(label, Modifier.weight(1f), color = ColorRoles.Secondary, fontSize = 13.sp)
            Text(address, color = ColorRoles.Primary, fontSize = 13.sp, maxLines = 1, overflow = TextOverflow.MiddleEllipsis)
        }
    }

    /** A bottom sheet with [title] over [content]; [onDismiss] closes it. */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    @Composable
    fun sheet(title: String, content: @Composable () -> Unit, onDismiss: () -> Unit = {}) {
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
        Column(
            Modifier.fillMaxWidth().padding(vertical = 6.dp).background(Color.White.copy(alpha = 0.05f), CardShape)
                .clickable(onClick = onClick).padding(16.dp)
        ) {
            Text(title, color = ColorRoles.Primary, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
            if (detail.isNotBlank()) Text(detail, color = ColorRoles.Secondary, fontSize = 13.sp)
            Text("$fromValue \u2192 $toValue", Modifier.padding(vertical = 6.dp), color = ColorRoles.Primary, fontSize = 15.sp)
            for (line in listOf(rateText, feeText, networkText)) {
                if (line.isNotBlank()) Text(line, color = ColorRoles.Secondary, fontSize = 12.sp)
            }
        }
    }
}
