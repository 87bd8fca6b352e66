package app.wallet

import app.callbacks.Composer
import app.callbacks.ComposerUpdater
import app.ui.border.Borders
import app.ui.color.ColorTokens
import app.ui.compose.CompositionHelper
import app.ui.layout.Arrangements
import app.ui.layout.BoxMeasure
import app.ui.layout.RowLayouts
import app.ui.layout.SpacerLayouts
import app.ui.material.ProgressState
import app.ui.material.TextComposables
import app.ui.node.ComposeNodes
import app.ui.shape.DimensionTokens
import app.ui.text.FontWeights
import app.ui.unit.SpUnits
import app.ui.util.Alignments
import app.ui.util.ModifierCompanion
import app.ui.util.ModifierFactory

/**
 * 지갑 화면의 버튼·목록 항목 내용 람다. [kind] 값으로 그릴 내용을 고른다.
 */
class WalletScreenLambdas(val kind: Int) : Function3<Any, Composer, Int, Unit> {

    /**
     * Picks the content by kind. Each branch skips its body only when the composer is skipping and
     * the changed bits match the pattern tested, so inputs that report a change always re-emit.
     */
    override fun invoke(scope: Any, composer: Composer, changed: Int) {
        when (kind) {
0 -> {
            // If changed masked with 0x11 equals 16 and the composer can skip, nothing is emitted
            // and the group jumps to its end. Otherwise the label is drawn with default styling in
            // the plain text colour.
            if ((changed and 0x11) == 16 && composer.skipping) { composer.skipToGroupEnd() } else {
                TextComposables.text("Reject", null, SwapSheet.textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    null, composer, 390, 0, 131066)
            }
        }
1 -> {
            if ((changed and 0x11) == 16 && composer.skipping) { composer.skipToGroupEnd() } else {
                TextComposables.text("Reject", null, SwapSheet.textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    null, composer, 390, 0, 131066)
            }
        }
2 -> {
            if ((changed and 0x11) == 16 && composer.skipping) { composer.skipToGroupEnd() } else {
                val color = SwapSheet.textColor
                val fontSize = SpUnits.sp(12)
                // The padding modifier takes 12 and 8 for its first two edges, 0 for the third and
                // 4 for the fourth, with trailing mask 4. The explicit sp(12) size is why the flag
                // word differs from the plain-label branches.
                TextComposables.text("Recent",
                    androidx.compose.foundation.layout.c_2.j(ModifierCompanion.empty, 12f, 8f, 0.0f, 4f, 4), color,
                    fontSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3510, 0, 131056)
            }
        }
3 -> {
            if ((changed and 0x11) == 16 && composer.skipping) { composer.skipToGroupEnd() } else {
                val color = SwapSheet.textColor
                val fontSize = SpUnits.sp(12)
                TextComposables.text("Core",
                    androidx.compose.foundation.layout.c_2.j(ModifierCompanion.empty, 12f, 8f, 0.0f, 4f, 4), color,
                    fontSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3510, 0, 131056)
            }
        }
4 -> {
            if ((changed and 0x11) == 16 && composer.skipping) { composer.skipToGroupEnd() } else {
                val color = SwapSheet.textColor
                val fontSize = SpUnits.sp(15)
                // Same text as kind 19. Both use 12 padding on every side and 15 sp.
                TextComposables.text("No funded assets on this wallet yet.",
                    androidx.compose.foundation.layout.c_2.f(ModifierCompanion.empty, 12f), color, fontSize, null,
                    null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3510, 0, 131056)
            }
        }
5 -> {
            if ((changed and 0x11) == 16 && composer.skipping) { composer.skipToGroupEnd() } else {
                val color = SwapSheet.textColor
                val fontSize = SpUnits.sp(13)
                TextComposables.text("Checking networks\u2026",
                    androidx.compose.foundation.layout.c_2.f(ModifierCompanion.empty, 12f), color, fontSize, null,
                    null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3510, 0, 131056)
            }
        }
6 -> {
            if ((changed and 0x11) == 16 && composer.skipping) { composer.skipToGroupEnd() } else {
                TextComposables.text("Start over", null, SwapSheet.textColor, 0L, null, null, 0L, null, 0L, 0, false,
                    0, 0, null, composer, 390, 0, 131066)
            }
        }
7 -> {
            if ((changed and 0x11) == 16 && composer.skipping) { composer.skipToGroupEnd() } else {
                // A single glyph at 22 sp in the content colour, not the text colour used by the
                // other labels.
                TextComposables.text("\u2039", null, ColorTokens.contentColor, SpUnits.sp(22), null, null, 0L, null, 0L,
                    0, false, 0, 0, null, composer, 3462, 0, 131058)
            }
        }
8 -> {
            if ((changed and 0x11) == 16 && composer.skipping) { composer.skipToGroupEnd() } else {
                val modifier = ModifierCompanion.empty
                // Full-width row with 6 vertical padding, holding indicator, spacer and label
                // centred both ways.
                val rowModifier = androidx.compose.foundation.layout.c_2.h(
                    androidx.compose.foundation.layout.d.b(modifier, 1.0f), 0.0f, 6f, 1)
                val alignment = Alignments.centerVertically
                val measurePolicy = RowLayouts.rowMeasurePolicy(Arrangements.center, alignment, composer, 54)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = ModifierFactory.materialize(composer, rowModifier)
                val factory = ComposeNodes.nodeFactory
                // Row 노드를 직접 만들고 측정 정책·로컬·수정자를 설정한다
                composer.startReusableNode()
                // A fresh node is created only while inserting. On recomposition the existing node
                // is reused.
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposerUpdater.set(ComposeNodes.setMeasurePolicy, composer, measurePolicy)
                ComposerUpdater.set(ComposeNodes.setCompositionLocals, composer, localMap)
                val setKeyHash = ComposeNodes.setCompositeKeyHash
                // The key hash is written only on insert or when the remembered value differs,
                // which avoids a redundant update each pass.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    CompositionHelper.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                // The modifier is set last, after policy and locals, matching the order used in
                // kind 16.
                ComposerUpdater.set(ComposeNodes.setModifier, composer, materialized)
                // Progress indicator 40 wide with stroke 12, followed by an 8-unit spacer before
                // the label.
                SwapSheet.progressIndicator(null, 0L, 40f, 12f, composer, 3456, 3)
                SpacerLayouts.spacer(composer, androidx.compose.foundation.layout.d.l(modifier, 8f))
                TextComposables.text("Syncing\u2026", null, SwapSheet.textColor, SpUnits.sp(11), null, null, 0L, null,
                    0L, 0, false, 0, 0, null, composer, 3462, 0, 131058)
                // Closes the node opened by startReusableNode. It must stay after all children.
                composer.end(true)
            }
        }
9 -> {
            if ((changed and 0x11) == 16 && composer.skipping) { composer.skipToGroupEnd() } else {
                // Emits only a 4-unit-high spacer, with no text.
                SpacerLayouts.spacer(composer, androidx.compose.foundation.layout.d.d(ModifierCompanion.empty, 4f))
            }
        }
10 -> {
            if ((changed and 0x11) == 16 && composer.skipping) { composer.skipToGroupEnd() } else {
                // Bold-weight label at 15 sp, which is why its flag word differs from the plain
                // labels.
                TextComposables.text("I already have a phrase", null, SwapSheet.textColor, SpUnits.sp(15),
                    FontWeights.emphasized, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 200070, 0, 131026)
            }
        }
11 -> {
            if ((changed and 0x11) == 16 && composer.skipping) { composer.skipToGroupEnd() } else {
                TextComposables.text("Unlock", null, ColorTokens.contentColor, 0L, null, null, 0L, null, 0L, 0, false,
                    0, 0, null, composer, 390, 0, 131066)
            }
        }
12 -> {
            if ((changed and 0x11) == 16 && composer.skipping) { composer.skipToGroupEnd() } else {
                TextComposables.text("Later", null, SwapSheet.textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    null, composer, 390, 0, 131066)
            }
        }
13 -> {
            if ((changed and 0x11) == 16 && composer.skipping) { composer.skipToGroupEnd() } else {
                val color = ColorRoles.secondary
                val fontSize = SpUnits.sp(14)
                val horizontal = 12f
                // Horizontal padding of 12 on both sides, 0 on top and 8 below, in the secondary
                // colour.
                TextComposables.text("Choose the network the token lives on.",
                    androidx.compose.foundation.layout.c_2.j(ModifierCompanion.empty, horizontal, 0.0f, horizontal, 8f,
                        2), color, fontSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3510, 0, 131056)
            }
        }
14 -> {
            if ((changed and 0x11) == 16 && composer.skipping) { composer.skipToGroupEnd() } else {
                TextComposables.text("Done \u2014 runs in background", null, SwapSheet.textColor, 0L, null, null, 0L,
                    null, 0L, 0, false, 0, 0, null, composer, 390, 0, 131066)
            }
        }
15 -> {
            if ((changed and 0x11) == 16 && composer.skipping) { composer.skipToGroupEnd() } else {
                val size = 22f
                // A 22-unit circle filled with the accent colour and outlined by a 2-unit border
                // of content colour at 0.9 alpha.
                val sized = androidx.compose.foundation.layout.d.i(ModifierCompanion.empty, size)
                val background = SwapSheet.accentColor
                val circle = DimensionTokens.circle
                BoxMeasure.box(Borders.border(androidx.compose.foundation.a_2.b(sized, background, circle), 2f,
                    ColorTokens.withAlpha(0.9f, ColorTokens.contentColor), circle), composer, 0)
            }
        }
16 -> {
            // Only this branch reads scope, which must be a ProgressState. Any other type throws
            // ClassCastException.
            val state = scope as ProgressState
            // 상태가 바뀌었는지 dirty 플래그에 반영한다
            var dirty = changed
            // When bits 6 of changed are clear, state stability is unknown. Bit 8 chooses between
            // changed and changedInstance, then 4 (changed) or 2 (same) is ORed into dirty.
            if ((changed and 6) == 0) {
                dirty = changed or (if (if ((changed and 8) == 0) composer.changed(state) else composer.changedInstance(state)) 4 else 2)
            }
            // This branch skips using dirty masked with 0x13 equal to 18, so an unchanged state
            // with a skipping composer does no work.
            if ((dirty and 0x13) == 18 && composer.skipping) { composer.skipToGroupEnd() } else {
                val modifier = ModifierCompanion.empty
                val fullWidth = androidx.compose.foundation.layout.d.b(modifier, 1.0f)
                val height = 6f
                // Full-width track, 6 high, with a 3-radius corner and content colour at 0.12
                // alpha.
                val track = androidx.compose.foundation.layout.d.d(fullWidth, height)
                val trackColor = ColorTokens.withAlpha(0.12f, ColorTokens.contentColor)
                val radius = 3f
                val trackModifier = androidx.compose.foundation.a_2.b(track, trackColor, DimensionTokens.rounded(radius))
                // The track box aligns top-start, so the fill grows from the start edge.
                val measurePolicy = BoxMeasure.measurePolicy(Alignments.topStart, false)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = ModifierFactory.materialize(composer, trackModifier)
                val factory = ComposeNodes.nodeFactory
                // Box 노드를 직접 만들고 측정 정책·로컬·수정자를 설정한다
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposerUpdater.set(ComposeNodes.setMeasurePolicy, composer, measurePolicy)
                ComposerUpdater.set(ComposeNodes.setCompositionLocals, composer, localMap)
                val setKeyHash = ComposeNodes.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    CompositionHelper.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                ComposerUpdater.set(ComposeNodes.setModifier, composer, materialized)
                // Fill width is progress clamped to the range 0 to 1. For example, 0.35 fills 35%
                // of the track, 1.4 fills it fully, and -0.2 gives zero width, so out-of-range
                // values never overflow the track.
                BoxMeasure.box(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d.d(
                    androidx.compose.foundation.layout.d.b(modifier, state.progress.floatValue.coerceIn(0.0f, 1.0f)),
                    height), SwapSheet.accentColor, DimensionTokens.rounded(radius)), composer, 0)
                // Must pair with the startReusableNode above.
                composer.end(true)
            }
        }
17 -> {
            if ((changed and 0x11) == 16 && composer.skipping) { composer.skipToGroupEnd() } else {
                TextComposables.text("Cancel", null, SwapSheet.textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    null, composer, 390, 0, 131066)
            }
        }
18 -> {
            if ((changed and 0x11) == 16 && composer.skipping) { composer.skipToGroupEnd() } else {
                TextComposables.text("Cancel", null, SwapSheet.textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    null, composer, 390, 0, 131066)
            }
        }
19 -> {
            if ((changed and 0x11) == 16 && composer.skipping) { composer.skipToGroupEnd() } else {
                val color = SwapSheet.textColor
                val fontSize = SpUnits.sp(15)
                TextComposables.text("No funded assets on this wallet yet.",
                    androidx.compose.foundation.layout.c_2.f(ModifierCompanion.empty, 12f), color, fontSize, null,
                    null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3510, 0, 131056)
            }
        }
20 -> {
            if ((changed and 0x11) == 16 && composer.skipping) { composer.skipToGroupEnd() } else {
                // Delegates to DetailTextFormatter.placeholder with 0, the same as kind 21.
                DetailTextFormatter.placeholder(0, composer)
            }
        }
21 -> {
            if ((changed and 0x11) == 16 && composer.skipping) { composer.skipToGroupEnd() } else {
                DetailTextFormatter.placeholder(0, composer)
            }
        }
22 -> {
            if ((changed and 0x11) == 16 && composer.skipping) { composer.skipToGroupEnd() } else {
                TextComposables.text("or create a new phrase", null, SwapSheet.accentColor, SpUnits.sp(15), null, null,
                    0L, null, 0L, 0, false, 0, 0, null, composer, 3462, 0, 131058)
            }
        }
23 -> {
            if ((changed and 0x11) == 16 && composer.skipping) { composer.skipToGroupEnd() } else {
                TextComposables.text("Cancel", null, SwapSheet.textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    null, composer, 390, 0, 131066)
            }
        }
24 -> {
            if ((changed and 0x11) == 16 && composer.skipping) { composer.skipToGroupEnd() } else {
                val color = SwapSheet.textColor
                val fontSize = SpUnits.sp(14)
                TextComposables.text("No messages yet. Ask anything.",
                    androidx.compose.foundation.layout.c_2.h(ModifierCompanion.empty, 0.0f, 8f, 1), color, fontSize,
                    null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3510, 0, 131056)
            }
        }
25 -> {
            if ((changed and 0x11) == 16 && composer.skipping) { composer.skipToGroupEnd() } else {
                TextComposables.text("Scan QR code instead", null, SwapSheet.accentColor, 0L, null, null, 0L, null, 0L,
                    0, false, 0, 0, null, composer, 390, 0, 131066)
            }
        }
26 -> {
            if ((changed and 0x11) == 16 && composer.skipping) { composer.skipToGroupEnd() } else {
                // Accent-coloured label at 13 sp, the only sized accent label besides kind 22.
                TextComposables.text("Disconnect", null, SwapSheet.accentColor, SpUnits.sp(13), null, null, 0L, null,
                    0L, 0, false, 0, 0, null, composer, 3462, 0, 131058)
            }
        }
        else -> {
            // Any kind not listed above, including 27 and any out-of-range value, draws the "Save"
            // label.
            if ((changed and 0x11) == 16 && composer.skipping) { composer.skipToGroupEnd() } else {
                TextComposables.text("Save", null, SwapSheet.accentColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    null, composer, 390, 0, 131066)
            }
        }
        }
    }

    /**
     * Shared singleton instances, one per kind. Each name maps to the kind its branch draws.
     */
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
        /**
         * Kind 15 draws the bordered accent circle and has no animation of its own.
         */
        @JvmField
        val spinnerItem = WalletScreenLambdas(15)
        /**
         * Kind 16 requires a ProgressState as its scope argument.
         */
        @JvmField
        val progressBarItem = WalletScreenLambdas(16)
        /**
         * Kinds 17, 18 and 23 draw identical "Cancel" labels.
         */
        @JvmField
        val cancelButton = WalletScreenLambdas(17)
        @JvmField
        val cancelButtonAlt = WalletScreenLambdas(18)
        @JvmField
        val noFundedAssetsItemAlt = WalletScreenLambdas(19)
        /**
         * Kinds 20 and 21 both render the placeholder.
         */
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
         * 27 has no branch of its own and reaches the else case.
         */
        @JvmField
        val saveButton = WalletScreenLambdas(27)
    }
}
