/*
 * Implements one three-argument composable lambda whose body is chosen by mode. Mode 0 is a
 * Modifier factory that draws a blinking text-field cursor. It remembers a CursorAnimationState,
 * starts the blink in a LaunchedEffect and attaches a drawWithContent block, but only while the
 * window and the field are focused, the selection is collapsed and the cursor colour is specified.
 * Any other mode renders one AnimatedContent child: it records the child's target size in the
 * transition scope, removes that entry and the list element when the child leaves composition, and
 * calls the content lambda with a reflectively built scope. Both bodies drive the Composer by
 * hand, so group starts and ends and the order of remembered slots must stay as written.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui

import androidx.compose.animation.AnimatedContentTransitionScopeImpl
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.AnimatedVisibilityScopeImpl
import androidx.compose.foundation.text.DefaultCursorThickness
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.input.internal.CursorAnimationState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.runtime.internal.ComposableLambdaImpl
import kotlin.jvm.internal.Lambda

/**
 * The four values are cast per mode. In mode 0, first is the cursor SolidColor, second the
 * LegacyTextFieldState, third the TextFieldValue and fourth the OffsetMapping. Otherwise, first is
 * the list of children, second the child key, third the transition scope and fourth the content
 * lambda.
 */
class ContentLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val mode: Int,
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {
    /**
     * Mode 0 reads p1 as the receiver Modifier and p2 as the Composer, and returns a Modifier. The
     * other mode also reads p3 as the changed-bit mask and returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (mode) {
            0 -> {
                val scope = fourth as OffsetMapping
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                val isCompact = second as LegacyTextFieldState
                val isParentGraphicsLayerEnabled = first as SolidColor
                val config = third as TextFieldValue

                // This outer group is ended once on each of the two return paths; dropping either
                // endReplaceGroup call would leave the composition unbalanced.
                composer.startReplaceGroup(-84507373)

                // rememberedValue returns the next slot in order, and Composer.Empty means the
                // slot was never written, so the cursor state is created once and kept across
                // recompositions.
                var currentLayer = composer.rememberedValue()
                if (currentLayer == Composer.Empty) {
                    currentLayer = CursorAnimationState(true)
                    composer.updateRememberedValue(currentLayer)
                }
                val observedLayer = currentLayer as CursorAnimationState

                val matchesParentEnabled = isParentGraphicsLayerEnabled.value != Color.Unspecified
                // All four conditions must hold. For example, a selection of 2..5 is not
                // collapsed, so the code falls through to the bare Modifier and no blink runs.
                if (composer.consume(LocalWindowInfo).isWindowFocused
                    && isCompact.hasFocus
                    && config.selection.collapsed
                    && matchesParentEnabled
                ) {
                    // The two branches open inner groups with different keys, so switching between
                    // them drops the other branch's slots instead of misreading them.
                    composer.startReplaceGroup(808320157)

                    val handler = config.annotatedString
                    val info = config.selection
                    val layerChanged = composer.changedInstance(observedLayer)
                    var layerStateHolder = composer.rememberedValue()
                    // A new blink lambda is built only on first composition or when a different
                    // CursorAnimationState instance is remembered.
                    if (layerChanged || layerStateHolder == Composer.Empty) {
                        // The blink restarts whenever the text or the selection changes.
                        val blink: suspend CoroutineScope.() -> Unit = { observedLayer.snapToVisibleAndAnimate() }
                        layerStateHolder = blink
                        composer.updateRememberedValue(layerStateHolder)
                    }
                    (@Composable { LaunchedEffect(handler, info, layerStateHolder as suspend CoroutineScope.() -> Unit) }
                        as (Composer, Int) -> Unit)(composer, 0)

                    // This uses or rather than ||, so every changed call runs and consumes its
                    // slot; short-circuiting would shift every slot read after it.
                    val collectorChanged =
                        composer.changedInstance(observedLayer) or
                            composer.changedInstance(scope) or
                            composer.changed(config) or
                            composer.changedInstance(isCompact) or
                            composer.changed(isParentGraphicsLayerEnabled)
                    var collectorState = composer.rememberedValue()
                    if (collectorChanged || collectorState == Composer.Empty) {
                        // Draws the content, then the cursor line at the selection start.
                        val drawCursor: ContentDrawScope.() -> Unit = {
                            drawContent()
                            val alpha = observedLayer.cursorAlpha.coerceIn(0f, 1f)
                            if (alpha != 0f) {
                                val transformedOffset = scope.originalToTransformed(config.selection.start)
                                // With no layout result yet, the zero rect gives a zero-height
                                // line at the left edge.
                                val cursorRect = isCompact.layoutResult?.value?.getCursorRect(transformedOffset) ?: Rect(0f, 0f, 0f, 0f)
                                val cursorWidth = DefaultCursorThickness.toPx()
                                // The stroke is centred on the cursor's left edge but kept inside
                                // the bounds. For example, with a 2px stroke, left 99 and width
                                // 100, 99+1=100 is capped at 100-1=99.
                                val cursorX = (cursorRect.left + cursorWidth / 2).coerceAtMost(size.width - cursorWidth / 2)
                                drawLine(isParentGraphicsLayerEnabled, Offset(cursorX, cursorRect.top), Offset(cursorX, cursorRect.bottom), cursorWidth, alpha = alpha)
                            }
                        }
                        collectorState = drawCursor
                        composer.updateRememberedValue(collectorState)
                    }

                    // The draw lambda captures every value it reads, which is why the check above
                    // compares each of them before reusing it.
                    val decorated = modifier.drawWithContent(collectorState as ContentDrawScope.() -> Unit)
                    composer.endReplaceGroup()
                    composer.endReplaceGroup()
                    return decorated
                }

                composer.startReplaceGroup(809534830)
                composer.endReplaceGroup()
                // While no cursor is drawn, the empty Modifier is returned rather than p1.
                val passthrough = Modifier
                composer.endReplaceGroup()
                return passthrough
            }
            else -> {
                val scrollState = p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                val mask = (p3 as Number).toInt()
                val orientation = first as SnapshotStateList<Any?>
                val config = third as AnimatedContentTransitionScopeImpl<Any?>
                // Fills in the change bits for the first argument when the caller left them unset
                val dirty = if ((mask and 6) == 0) {
                    // For example, with mask 0 and bit 8 clear, a changed scope gives 0|4=4 and an
                    // unchanged one gives 0|2=2.
                    mask or (if (if ((mask and 8) == 0) composer.changed(scrollState) else composer.changedInstance(scrollState)) 4 else 2)
                } else {
                    mask
                }
                // The body is skipped only when the masked bits equal 18 and the composer allows
                // skipping. Mask 16 with an unchanged scope gives 18 and skips; with a changed
                // scope it gives 20, which masks to 16, so the body runs.
                if (((dirty and 0x13) == 18 && composer.skipping).not()) {
                    val effectToken = composer.changed(orientation) or
                        composer.changedInstance(second) or
                        composer.changedInstance(config)
                    var coroutineScope = composer.rememberedValue()
                    // The dispose lambda is rebuilt when the list, the child key or the transition
                    // scope changes, while the effect below is keyed on the visibility scope
                    // alone.
                    if (effectToken || coroutineScope == Composer.Empty) {
                        val forget: DisposableEffectScope.() -> DisposableEffectResult = {
                            onDispose {
                                orientation.remove(second)
                                config.targetSizeMap.remove(second)
                            }
                        }
                        coroutineScope = forget
                        composer.updateRememberedValue(coroutineScope)
                    }
                    (@Composable { DisposableEffect(scrollState, coroutineScope as DisposableEffectScope.() -> DisposableEffectResult) }
                        as (Composer, Int) -> Unit)(composer, 0)

                    val nestedScrollConnection = config.targetSizeMap
                    // The size is rewritten on every recomposition, so the map holds the latest
                    // target size for this child key until the effect removes it.
                    nestedScrollConnection.set(
                        second,
                        (scrollState as AnimatedVisibilityScopeImpl).targetSize,
                    )

                    var holder = composer.rememberedValue()
                    // The content scope is created only on first composition and reused
                    // afterwards.
                    if (holder == Composer.Empty) {
                        // AnimatedContentScopeImpl is private to the served jar: built reflectively.
                        holder = Class.forName("androidx.compose.animation.AnimatedContentScopeImpl")
                            .getDeclaredConstructor(AnimatedVisibilityScope::class.java)
                            .apply { isAccessible = true }.newInstance(scrollState)
                        composer.updateRememberedValue(holder)
                    }

                    (fourth as ComposableLambdaImpl).invoke(
                        holder,
                        second,
                        composer,
                        0,
                    )
                } else {
                    // Skipping leaves every slot of this group as it was, including the effect,
                    // the map entry and the content scope.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
