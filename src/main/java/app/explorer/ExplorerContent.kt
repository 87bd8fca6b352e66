/*
 * Supplies three composable bodies behind one three-argument function object, chosen by kind: kind
 * 0 passes box constraints to an image size resolver and draws image content, kind 1 fills a
 * dropdown menu with an "All" entry and one entry per key with its amount, and any other kind lays
 * out a hash row with an optional Explorer button. Each branch casts p1 to its scope, p2 to the
 * Composer and p3 to the changed-flags int, and skips its group when the flags and the composer
 * allow. Click actions and the layout decision are held in remembered slots inside replace groups
 * and are rebuilt only when their inputs change.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.explorer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import app.wallet.AmountFormat
import app.wallet.HashRowContent
import app.wallet.IconLabelButton
import app.wallet.StoreAction
import coil3.compose.AsyncImagePainter
import coil3.compose.ConstraintsSizeResolver
import coil3.compose.RealSubcomposeAsyncImageScope

/**
 * The six constructor values are untyped and read differently per kind; for example onSelect is an
 * image painter for kind 0, the menu-open flag for kind 1 and the row label otherwise.
 */
class ExplorerContent(
    val state: Any?,
    val items: Any?,
    val onSelect: Any?,
    val values: Any?,
    val context: Any?,
    val kind: Int,
) : (Any?, Any?, Any?) -> Any? {
    /**
     * Always returns Unit; a value whose type does not match the cast for the current kind throws
     * ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val empty = Composer.Empty
        when (kind) {
            0 -> {
                val scope = p1 as BoxWithConstraintsScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // When bits 0xe of the incoming flags are clear, the caller left the scope's
                // status open, so the composer is asked: 2 if the scope is unchanged, 4 if it
                // changed; otherwise the caller's flags are kept.
                val dirty = if ((changed and 0xe) == 0) changed or (if (!composer.changed(scope)) 2 else 4) else changed
                // Skips only when the masked flags equal 18; for example caller flags 16 with an
                // unchanged scope give 16 or 2 = 18, and 18 and 0x5b is still 18.
                if ((dirty and 0x5b) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Hand the current constraints to the size resolver before drawing the content
                    val resolver = state as ConstraintsSizeResolver
                    val constraints = scope.constraints
                    // Must run before the content lambda below, so that the resolver already holds
                    // this pass's constraints when the image scope is drawn.
                    resolver.setConstraints(constraints)
                    (items as ComposableLambda).invoke(
                        RealSubcomposeAsyncImageScope(scope, onSelect as AsyncImagePainter, null, values as Alignment, context as ContentScale, DefaultAlpha, null, true),
                        composer,
                        0,
                    )
                }
            }
            1 -> {
                val menuScope = p1 as ColumnScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                val selection = onSelect as MutableState<Boolean>
                val current = state as MutableState<String?>
                // No parameter is checked in this branch, so skipping depends only on the caller's
                // flags (bits 0x11 equal to 16) and on the composer.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Group keys such as this one must stay stable across recompositions, or
                    // remembered slots are lost.
                    // The "All" entry stands for a null selection and is bold only when nothing is selected.
                    val header: @Composable () -> Unit = { Text("All", fontWeight = if (current.value == null) FontWeight.SemiBold else FontWeight.Normal) }
                    composer.startReplaceGroup(-1670027500)
                    val headerChanged = composer.changed(current)
                    // The action is reused from the slot unless current changed or the slot is
                    // still empty on first composition.
                    var headerAction = composer.rememberedValue()
                    if (headerChanged || headerAction === empty) {
                        // Resetting to null makes the header bold and un-bolds every row; setting
                        // the flag false also closes the menu.
                        headerAction = { current.value = null; selection.value = false }
                        composer.updateRememberedValue(headerAction)
                    }
                    composer.endReplaceGroup()
                    (@Composable { DropdownMenuItem(header, headerAction as () -> Unit) } as (Composer, Int) -> Unit)(composer, 6)
                    (@Composable { HorizontalDivider(color = Color.White.copy(alpha = 0.08f)) } as (Composer, Int) -> Unit)(composer, 384)
                    val amounts = values as State<*>
                    val format = context as AmountFormat
                    // Entries follow the order of items, and a key repeated in the list yields a
                    // repeated entry.
                    for (key in (items as List<String>)) {
                        val defaults = MenuDefaults.DropdownMenuItemContentPadding
                        // A key missing from the amounts map, or mapped to null, shows 0.0; for
                        // example an absent key "A" is shown as "A" and two spaces followed by
                        // format(0.0).
                        val amount = (amounts.value as Map<String, *>)[key] as Double?
                        val shown = amount ?: 0.0
                        val row: @Composable () -> Unit = {
                            Text(key + "  " + format.format(shown), fontWeight = if (current.value == key) FontWeight.SemiBold else FontWeight.Normal)
                        }
                        composer.startReplaceGroup(1632255088)
                        // Every row shares this group key, so slots are matched by loop position;
                        // checking key as well rebuilds the action when a different key lands at
                        // that position.
                        val rowChanged = composer.changed(current) or composer.changed(key)
                        var selectAction = composer.rememberedValue()
                        if (rowChanged || selectAction === empty) {
                            // Picking an entry stores it and closes the menu.
                            selectAction = { current.value = key; selection.value = false }
                            composer.updateRememberedValue(selectAction)
                        }
                        composer.endReplaceGroup()
                        (@Composable { DropdownMenuItem(row, selectAction as () -> Unit, contentPadding = defaults) } as (Composer, Int) -> Unit)(composer, 6)
                    }
                }
            }
            else -> {
                val scope = p1 as BoxWithConstraintsScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                val iconRes = 2131230861
                val uriHandler = context as UriHandler
                val textStyle = items as TextStyle
                val label = onSelect as String
                val hash = state as String?
                val contentChanged = 6
                // Same open-flag rule as kind 0 but on bits 0x6: 4 when the scope changed, 2 when
                // it did not.
                val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
                // With an unchanged scope and caller flags 16, dirty is 18, and 18 and 0x13 is 18,
                // so the body is skipped.
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val density = composer.consume(LocalDensity) as Density
                    var measurer: TextMeasurer? = null
                    (@Composable { measurer = rememberTextMeasurer(4) } as (Composer, Int) -> Unit)(composer, 6)
                    val maxWidth = scope.constraints.maxWidth
                    val hasHash = hash != null
                    composer.startReplaceGroup(-975353296)
                    // Keyed on hasHash rather than on hash, since the result depends only on
                    // whether the Explorer button is shown, not on the hash text.
                    val layoutChanged = composer.changed(hasHash) or composer.changed(maxWidth) or composer.changed(density) or composer.changed(textStyle)
                    var fitsOnOneLine = composer.rememberedValue()
                    if (layoutChanged || fitsOnOneLine === empty) {
                        val fits: Boolean
                        // Measure both action labels and check whether they fit side by side
                        if (hash != null) {
                            val copyWidth = measurer!!.measure("Copy hash", textStyle).size.width.toFloat()
                            val copyTotal = with(density) { 54.dp.toPx() } + copyWidth
                            val explorerWidth = measurer!!.measure("Explorer", textStyle).size.width.toFloat()
                            val explorerTotal = with(density) { 22.dp.toPx() } + explorerWidth
                            val spacing = with(density) { 12.dp.toPx() }
                            // At density 2: a "Copy hash" text of 80 px plus 108 px gives 188, an
                            // "Explorer" text of 60 px plus 44 px gives 104, spacing is 24, and
                            // the total of 316 fits a maxWidth of 320 but not 300.
                            fits = copyTotal + spacing + explorerTotal <= maxWidth
                        } else {
                            // With no hash there is no Explorer button, so the single row is
                            // always chosen.
                            fits = true
                        }
                        fitsOnOneLine = fits
                        composer.updateRememberedValue(fitsOnOneLine)
                    }
                    val singleRow = fitsOnOneLine as Boolean
                    composer.endReplaceGroup()
                    // Built once and invoked in whichever layout is picked, with the same label
                    // and callback in both.
                    val hashRow = HashRowContent(3, label, values as () -> Unit)
                    val modifier = Modifier
                    // Side by side when both parts fit; otherwise stacked, with the button aligned
                    // to the end under the hash row.
                    if (singleRow) {
                        composer.startReplaceGroup(-170458523)
                        (@Composable {
                            Row(modifier.fillMaxWidth(1.0f), Arrangement.SpaceBetween, Alignment.CenterVertically) {
                                hashRow.invoke(currentComposer, contentChanged)
                                if (hash != null) {
                                    val tag = "tx-explorer" + label
                                    // Remembered with uriHandler and hash as keys, so the click
                                    // action is only rebuilt when one of them changes.
                                    val openLink = remember(uriHandler, hash) { StoreAction(uriHandler, hash, 1) as () -> Unit }
                                    IconLabelButton(openLink, iconRes, "Explorer", tag)
                                }
                            }
                        } as (Composer, Int) -> Unit)(composer, 0)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-170132930)
                        (@Composable {
                            Column(modifier.fillMaxWidth(1.0f), Arrangement.Top, Alignment.End) {
                                // The hash row sits in its own box; the explorer button follows it in
                                // the column.
                                Box(modifier.fillMaxWidth(1.0f), Alignment.TopStart) {
                                    hashRow.invoke(currentComposer, contentChanged)
                                }
                                if (hash != null) {
                                    val tag = "tx-explorer" + label
                                    // Same as the single-row branch, except that StoreAction gets
                                    // 2 instead of 1 as its last argument.
                                    val openLink = remember(uriHandler, hash) { StoreAction(uriHandler, hash, 2) as () -> Unit }
                                    IconLabelButton(openLink, iconRes, "Explorer", tag)
                                }
                            }
                        } as (Composer, Int) -> Unit)(composer, 0)
                        composer.endReplaceGroup()
                    }
                }
            }
        }
        return Unit
    }
}
