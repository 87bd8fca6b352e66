/*
 * Supplies one Function3 class whose instances each draw a small piece of wallet UI, chosen by the
 * integer kind given at construction. The companion holds one shared instance per kind, 0 through
 * 27, for callers that expect a composable content lambda taking a scope, a Composer and a changed
 * mask. Each call goes through invoke, which enters a composable wrapper that runs content.
 * content switches on kind and either skips its group or emits text, spacers, boxes or a row. Only
 * kind 16 reads the scope, casting it to ProgressState to size a progress bar; every other kind
 * ignores it.
 */
package app.wallet

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * 지갑 화면의 버튼·목록 항목 내용 람다. [kind] 값으로 그릴 내용을 고른다.
 */
class WalletScreenLambdas(val kind: Int) : Function3<Any, Composer, Int, Unit> {

    /**
     * Runs content inside a composable lambda called with the caller's composer and a changed
     * value of 0. The scope and the real changed mask reach content through the closure, not
     * through that call's arguments.
     */
    override fun invoke(scope: Any, composer: Composer, changed: Int) =
        (@Composable { content(scope, changed) } as (Composer, Int) -> Unit)(composer, 0)

    /**
     * Draws the piece chosen by kind, reading its composer from the composition that invoke
     * entered.
     */
    @Composable
    private fun content(scope: Any, changed: Int) {
        // Taken from the current composition, so the skip checks below talk to the same composer
        // that invoke was handed.
        val composer = currentComposer
        // Kinds 0 to 26 have their own branch. Any other value, including 27 used by saveButton
        // and any negative kind, falls to the else branch and draws Save.
        when (kind) {
0 -> {
            // Shared skip test: the group is skipped only when bit 4 of changed is set, bit 0 is
            // clear and the composer reports it may skip. For example, changed = 16 gives 16 and
            // 0x11 = 16, so a skipping composer jumps to the group end; changed = 17 gives 17, so
            // the text is drawn.
            if ((changed and 0x11) == 16 && composer.skipping) { composer.skipToGroupEnd() } else {
                Text("Reject", color = ColorRoles.Primary)
            }
        }
1 -> {
            if ((changed and 0x11) == 16 && composer.skipping) { composer.skipToGroupEnd() } else {
                Text("Reject", color = ColorRoles.Primary)
            }
        }
2 -> {
            if ((changed and 0x11) == 16 && composer.skipping) { composer.skipToGroupEnd() } else {
                val color = ColorRoles.Primary
                val fontSize = 12.sp
                // Section-header style: 12sp text with 12dp start, 8dp top and 4dp bottom padding.
                // Kind 3 repeats it with a different label.
                Text("Recent", Modifier.padding(start = 12.dp, top = 8.dp, bottom = 4.dp), color = color, fontSize = fontSize)
            }
        }
3 -> {
            if ((changed and 0x11) == 16 && composer.skipping) { composer.skipToGroupEnd() } else {
                val color = ColorRoles.Primary
                val fontSize = 12.sp
                Text("Core", Modifier.padding(start = 12.dp, top = 8.dp, bottom = 4.dp), color = color, fontSize = fontSize)
            }
        }
4 -> {
            if ((changed and 0x11) == 16 && composer.skipping) { composer.skipToGroupEnd() } else {
                val color = ColorRoles.Primary
                val fontSize = 15.sp
                Text("No funded assets on this wallet yet.", Modifier.padding(12.dp), color = color, fontSize = fontSize)
            }
        }
5 -> {
            if ((changed and 0x11) == 16 && composer.skipping) { composer.skipToGroupEnd() } else {
                val color = ColorRoles.Primary
                val fontSize = 13.sp
                Text("Checking networks\u2026", Modifier.padding(12.dp), color = color, fontSize = fontSize)
            }
        }
6 -> {
            if ((changed and 0x11) == 16 && composer.skipping) { composer.skipToGroupEnd() } else {
                Text("Start over", color = ColorRoles.Primary)
            }
        }
7 -> {
            if ((changed and 0x11) == 16 && composer.skipping) { composer.skipToGroupEnd() } else {
                Text("\u2039", color = Color.White, fontSize = 22.sp)
            }
        }
8 -> {
            if ((changed and 0x11) == 16 && composer.skipping) { composer.skipToGroupEnd() } else {
                val modifier = Modifier
                // The row spans the full width with 6dp vertical padding. Arrangement.Center and
                // vertical centring keep the indicator, an 8dp gap and the label grouped in the
                // middle.
                val rowModifier = modifier.fillMaxWidth(1.0f).padding(vertical = 6.dp)
                val alignment = Alignment.CenterVertically
                Row(rowModifier, Arrangement.Center, alignment) {
                // The indicator is requested at 40dp with a 12dp stroke; how it is drawn is
                // decided in SwapSheet.
                SwapSheet.progressIndicator(size = 40.dp, strokeWidth = 12.dp)
                Spacer(modifier.width(8.dp))
                Text("Syncing\u2026", color = ColorRoles.Primary, fontSize = 11.sp)
                }
            }
        }
9 -> {
            if ((changed and 0x11) == 16 && composer.skipping) { composer.skipToGroupEnd() } else {
                Spacer(Modifier.height(4.dp))
            }
        }
10 -> {
            if ((changed and 0x11) == 16 && composer.skipping) { composer.skipToGroupEnd() } else {
                Text("I already have a phrase", color = ColorRoles.Primary, fontSize = 15.sp, fontWeight = FontWeight.Bold)
            }
        }
11 -> {
            if ((changed and 0x11) == 16 && composer.skipping) { composer.skipToGroupEnd() } else {
                // White text here, unlike the ColorRoles.Primary used by most of the other buttons
                // in this class.
                Text("Unlock", color = Color.White)
            }
        }
12 -> {
            if ((changed and 0x11) == 16 && composer.skipping) { composer.skipToGroupEnd() } else {
                Text("Later", color = ColorRoles.Primary)
            }
        }
13 -> {
            if ((changed and 0x11) == 16 && composer.skipping) { composer.skipToGroupEnd() } else {
                val color = ColorRoles.Secondary
                val fontSize = 14.sp
                val horizontal = 12f
                // The same 12f serves as start and end padding, so the hint sits evenly between
                // the edges, with 8dp below and none above.
                Text("Choose the network the token lives on.", Modifier.padding(start = horizontal.dp, end = horizontal.dp, bottom = 8.dp), color = color, fontSize = fontSize)
            }
        }
14 -> {
            if ((changed and 0x11) == 16 && composer.skipping) { composer.skipToGroupEnd() } else {
                Text("Done \u2014 runs in background", color = ColorRoles.Primary)
            }
        }
15 -> {
            if ((changed and 0x11) == 16 && composer.skipping) { composer.skipToGroupEnd() } else {
                val size = 22f
                val sized = Modifier.size(size.dp)
                val background = Accent
                val circle = CircleShape
                // A 22dp circle filled with Accent and ringed by a 2dp white border at 0.9 alpha.
                // The same CircleShape is passed to background and border, so the ring follows the
                // fill's outline.
                Box(sized.background(background, circle).border(2.dp, Color.White.copy(alpha = 0.9f), circle))
            }
        }
16 -> {
            // Precondition: the scope must be a ProgressState, or the cast throws
            // ClassCastException.
            val state = scope as ProgressState
            // 상태가 바뀌었는지 dirty 플래그에 반영한다
            var dirty = changed
            // When bits 1 and 2 of changed are both clear, the caller has not reported whether the
            // state changed, so the composer is asked. With bit 3 clear it uses changed(state),
            // and with bit 3 set it uses changedInstance(state). A change ORs in 4; no change ORs
            // in 2.
            if ((changed and 6) == 0) {
                dirty = changed or (if (if ((changed and 8) == 0) composer.changed(state) else composer.changedInstance(state)) 4 else 2)
            }
            // Skips only when bit 1 (unchanged) and bit 4 are set, bit 0 is clear and the composer
            // may skip. Example: changed = 16 and no change found gives dirty = 18, and 18 and
            // 0x13 = 18, so the bar is skipped. A change gives dirty = 20, and 20 and 0x13 = 16,
            // so the bar is redrawn.
            if ((dirty and 0x13) == 18 && composer.skipping) { composer.skipToGroupEnd() } else {
                val modifier = Modifier
                val fullWidth = modifier.fillMaxWidth(1.0f)
                val height = 6f
                val track = fullWidth.height(height.dp)
                val trackColor = Color.White.copy(alpha = 0.12f)
                // The radius is half the 6dp height, so both the track and the fill have fully
                // rounded ends.
                val radius = 3f
                val trackModifier = track.background(trackColor, RoundedCornerShape(radius.dp))
                Box(trackModifier, Alignment.TopStart) {
                // The fill width is the progress fraction clamped to 0..1: 0.35 fills 35% of the
                // track, 1.4 fills it fully, and -0.2 gives a zero-width fill. Reading floatValue
                // during composition ties this bar's recomposition to the state.
                Box(modifier.fillMaxWidth(state.progress.floatValue.coerceIn(0.0f, 1.0f)).height(height.dp)
                    .background(Accent, RoundedCornerShape(radius.dp)))
                }
            }
        }
17 -> {
            if ((changed and 0x11) == 16 && composer.skipping) { composer.skipToGroupEnd() } else {
                Text("Cancel", color = ColorRoles.Primary)
            }
        }
18 -> {
            if ((changed and 0x11) == 16 && composer.skipping) { composer.skipToGroupEnd() } else {
                Text("Cancel", color = ColorRoles.Primary)
            }
        }
19 -> {
            if ((changed and 0x11) == 16 && composer.skipping) { composer.skipToGroupEnd() } else {
                val color = ColorRoles.Primary
                val fontSize = 15.sp
                Text("No funded assets on this wallet yet.", Modifier.padding(12.dp), color = color, fontSize = fontSize)
            }
        }
20 -> {
            if ((changed and 0x11) == 16 && composer.skipping) { composer.skipToGroupEnd() } else {
                // Kinds 20 and 21 emit only an unsized Spacer through placeholder.
                placeholder()
            }
        }
21 -> {
            if ((changed and 0x11) == 16 && composer.skipping) { composer.skipToGroupEnd() } else {
                placeholder()
            }
        }
22 -> {
            if ((changed and 0x11) == 16 && composer.skipping) { composer.skipToGroupEnd() } else {
                Text("or create a new phrase", color = Accent, fontSize = 15.sp)
            }
        }
23 -> {
            if ((changed and 0x11) == 16 && composer.skipping) { composer.skipToGroupEnd() } else {
                Text("Cancel", color = ColorRoles.Primary)
            }
        }
24 -> {
            if ((changed and 0x11) == 16 && composer.skipping) { composer.skipToGroupEnd() } else {
                val color = ColorRoles.Primary
                val fontSize = 14.sp
                Text("No messages yet. Ask anything.", Modifier.padding(vertical = 8.dp), color = color, fontSize = fontSize)
            }
        }
25 -> {
            if ((changed and 0x11) == 16 && composer.skipping) { composer.skipToGroupEnd() } else {
                Text("Scan QR code instead", color = Accent)
            }
        }
26 -> {
            if ((changed and 0x11) == 16 && composer.skipping) { composer.skipToGroupEnd() } else {
                Text("Disconnect", color = Accent, fontSize = 13.sp)
            }
        }
        else -> {
            if ((changed and 0x11) == 16 && composer.skipping) { composer.skipToGroupEnd() } else {
                Text("Save", color = Accent)
            }
        }
        }
    }

    companion object {
        @JvmField
        val rejectButton = WalletScreenLambdas(0)
        @JvmField
        val rejectButtonAlt = WalletScreenLambdas(1)
        @JvmField
        val recentItem = WalletScreenLambdas(2)
        @JvmField
        val coreItem = WalletScreenLambdas(3)
        @JvmField
        val noFundedAssetsItem = WalletScreenLambdas(4)
        @JvmField
        val checkingNetworksItem = WalletScreenLambdas(5)
        @JvmField
        val startOverButton = WalletScreenLambdas(6)
        @JvmField
        val backButton = WalletScreenLambdas(7)
        // "Syncing…" 표시 줄
        @JvmField
        val syncingItem = WalletScreenLambdas(8)
        @JvmField
        val spacerItem = WalletScreenLambdas(9)
        @JvmField
        val existingPhraseButton = WalletScreenLambdas(10)
        @JvmField
        val unlockButton = WalletScreenLambdas(11)
        @JvmField
        val laterButton = WalletScreenLambdas(12)
        @JvmField
        val networkChoiceItem = WalletScreenLambdas(13)
        @JvmField
        val doneButton = WalletScreenLambdas(14)
        @JvmField
        val spinnerItem = WalletScreenLambdas(15)
        @JvmField
        val progressBarItem = WalletScreenLambdas(16)
        @JvmField
        val cancelButton = WalletScreenLambdas(17)
        @JvmField
        val cancelButtonAlt = WalletScreenLambdas(18)
        @JvmField
        val noFundedAssetsItemAlt = WalletScreenLambdas(19)
        @JvmField
        val emptySpacerItem = WalletScreenLambdas(20)
        @JvmField
        val emptySpacerItemAlt = WalletScreenLambdas(21)
        @JvmField
        val createPhraseButton = WalletScreenLambdas(22)
        @JvmField
        val cancelButtonSecond = WalletScreenLambdas(23)
        @JvmField
        val noMessagesItem = WalletScreenLambdas(24)
        @JvmField
        val scanQrButton = WalletScreenLambdas(25)
        @JvmField
        val disconnectButton = WalletScreenLambdas(26)
        /**
         * Kind 27 has no branch of its own in content, so it is drawn by the else branch.
         */
        @JvmField
        val saveButton = WalletScreenLambdas(27)
    }
}

/** The swap-progress lambda's scope (kind 16): the progress, 0 to 1, that fills the bar. */
class ProgressState(val progress: MutableFloatState)

/** Kinds 20 and 21 ([WalletScreenLambdas.emptySpacerItem]): an empty placeholder item. */
@Composable
private fun placeholder() = Spacer(Modifier)
