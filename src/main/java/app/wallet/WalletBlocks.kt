/*
 * Compose building blocks for wallet screens: asset rows, activity cards, a search placeholder, an
 * add-funds item and a detail card. The two row views, AssetRowView and TxBlockView, measure their
 * texts in pixels with a TextMeasurer against the width their BoxWithConstraints parent allows.
 * From that they choose a side-by-side Row or a stacked Column. AssetTitle, AmountColumn and
 * TxeBlockView are the pieces each layout places. Measurements are remembered and redone only when
 * the model, width, density or base text style changes.
 */
package app.wallet

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.math.max
import kotlin.math.min
import rs.let.console.R

/**
 * Name over detail in one column; the detail line is left out entirely when the detail string is
 * empty, so the row shrinks to one line.
 */
@Composable
fun AssetTitle(
    asset: AssetRow,
    titleStyle: TextStyle,
    subtitleStyle: TextStyle,
    modifier: Modifier,
) {
    val detail = asset.detail
    Column(modifier) {
        Text(asset.name, color = ColorRoles.Primary, style = titleStyle)
        if (detail.length > 0) {
            Text(detail, color = ColorRoles.Secondary, style = subtitleStyle)
        }
    }
}

/**
 * Right-aligned amount column; the USD line is dropped when usd is empty, as happens when the
 * caller's formatter returns its empty fallback.
 */
@Composable
fun AmountColumn(
    amount: AnnotatedString,
    amountStyle: TextStyle,
    usd: String,
    usdStyle: TextStyle,
    modifier: Modifier,
) {
    Column(modifier, horizontalAlignment = Alignment.End) {
        Text(amount, color = ColorRoles.Primary, textAlign = TextAlign.End, style = amountStyle)
        if (usd.length > 0) {
            Text(usd, color = MutedText, textAlign = TextAlign.End, style = usdStyle)
        }
    }
}

/**
 * Summary block of an activity card: optional direction icon plus title, then the prebuilt parts
 * line. The parts line is shown only when model.parts is non-empty, so callers may pass any
 * partsText when it is.
 */
@Composable
fun TxeBlockView(
    model: ActivityCard,
    partsText: AnnotatedString,
    partsStyle: TextStyle,
    titleStyle: TextStyle,
    modifier: Modifier,
) {
    Column(modifier) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            val direction = model.lead
            // The 18dp icon plus the 2dp spacer is the 20dp reserved as iconWidth when TxBlockView
            // measures the title, so both sizes must change together.
            if (direction != null) {
                val incoming = direction.incoming
                Icon(
                    painter = painterResource(
                        if (incoming) R.drawable.ic_receive else R.drawable.ic_send
                    ),
                    contentDescription = if (incoming) "Receive" else "Send",
                    modifier = Modifier.size(18.dp),
                    tint = Color(direction.color.toULong()),
                )
                Spacer(Modifier.width(2.dp))
            }
            Text(model.title, color = ColorRoles.Primary, style = titleStyle)
        }
        if (!model.parts.isEmpty()) {
            Spacer(Modifier.height(2.dp))
            Text(partsText, color = ColorRoles.Secondary, style = partsStyle)
        }
    }
}

/**
 * Returns 0 for empty text without measuring, so an empty name, detail or USD string adds no
 * width.
 */
fun textWidthOrZero(measurer: TextMeasurer, style: TextStyle, text: String): Float {
    if (text.length == 0) {
        return 0f
    }
    return measurer.measure(text, style).size.width.toFloat()
}

/**
 * Unlike textWidthOrZero, this measures every string including empty ones; the spaceWidth trick
 * relies on it measuring short literals exactly.
 */
fun textWidth(measurer: TextMeasurer, style: TextStyle, text: String): Float =
    measurer.measure(text, style).size.width.toFloat()

/**
 * Lays out one activity card, putting the amount beside the summary only if the title fits and the
 * parts wrap to at most two lines in the width left of the widest amount text; otherwise the
 * amount goes underneath.
 */
@Composable
fun BoxWithConstraintsScope.TxBlockView(model: ActivityCard) {
    val density = LocalDensity.current
    // The measurer keeps a cache of up to 32 measured texts, enough for the title, amount and
    // every word measured below.
    val measurer = rememberTextMeasurer(32)
    val baseStyle = LocalTextStyle.current
    val titleStyle = remember(baseStyle) {
        baseStyle.merge(TextStyle(fontSize = 14.sp, fontWeight = FontWeight.SemiBold))
    }
    val smallStyle = remember(baseStyle) {
        baseStyle.merge(TextStyle(fontSize = 12.sp))
    }
    val amountStyle = remember(baseStyle) {
        baseStyle.merge(TextStyle(fontSize = 14.sp))
    }
    val maxWidth = constraints.maxWidth.toFloat()
    // Every part must be a CardAmount; any other element makes this cast throw.
    val parts = model.parts.map { it as CardAmount }
    val partsText = remember(parts) {
        buildAnnotatedString {
            parts.forEachIndexed { index, part ->
                if (index > 0) {
                    withStyle(SpanStyle(color = ColorRoles.Secondary)) {
                        // Non-breaking space, middle dot, space: the dot stays glued to the
                        // previous part and a line may break only after it, which is the same
                        // split the width estimate below assumes.
                        append("\u00a0\u00b7 ")
                    }
                }
                withStyle(SpanStyle(color = part.color)) {
                    append(part.text)
                }
            }
        }
    }
    val amount = model.right
    // Decides whether the amount column fits beside the summary or has to go below it.
    val (placement, amountFits) = remember(model, maxWidth, density, baseStyle) {
        // Measured only when a direction icon will be drawn, matching TxeBlockView.
        val iconWidth = if (model.lead != null) with(density) { 20.dp.toPx() } else 0f
        val primaryWidth: Float? = if (amount != null) {
            textWidth(measurer, amountStyle, amount.primary.text)
        } else {
            null
        }
        val secondary = amount?.secondary
        val secondaryWidth: Float? = if (amount != null && secondary != null) {
            textWidth(measurer, smallStyle, secondary.text)
        } else {
            null
        }
        val titleWidth = textWidth(measurer, titleStyle, model.title) + iconWidth
        // Every part but the last carries its separator on its last word.
        val words = ArrayList<String>()
        parts.forEachIndexed { index, part ->
            var pieces = part.text.split(' ')
            if (index < parts.lastIndex) {
                pieces = pieces.dropLast(1) + (pieces.last() + "\u00a0\u00b7")
            }
            words.addAll(pieces)
        }
        val wordWidths = words.map { textWidth(measurer, smallStyle, it) }
        // The width of one space in this style, found by difference because measuring a lone space
        // can be trimmed or distorted; "a a" minus "aa" leaves just the gap.
        val spaceWidth = textWidth(measurer, smallStyle, "a a") - textWidth(measurer, smallStyle, "aa")
        val amountWidths = listOfNotNull(primaryWidth, secondaryWidth)
        val gap = with(density) { AmountGap.toPx() }
        // The amount column is as wide as its widest line, so that width sets the room left for
        // the summary; null means the card has no amount.
        val widestAmount = amountWidths.maxOrNull()
        val newPlacement = if (widestAmount != null) {
            val available = maxWidth - gap - widestAmount
            var fitsBeside = false
            // If the title or any single word is wider than the space left, no wrapping can fit
            // it, so the amount goes underneath.
            if (titleWidth <= available && wordWidths.all { it <= available }) {
                // Greedy word wrap of the parts line in the space left of the amount.
                val lines = if (wordWidths.isEmpty()) {
                    0
                } else {
                    var lineWidth = wordWidths[0]
                    var count = 1
                    for (wordWidth in wordWidths.drop(1)) {
                        if (lineWidth + spaceWidth + wordWidth <= available) {
                            lineWidth += wordWidth + spaceWidth
                        } else {
                            count++
                            lineWidth = wordWidth
                        }
                    }
                    count
                }
                // Beside is kept only while the parts line stays within two lines; three or more
                // push the amount under.
                fitsBeside = lines <= 2
            }
            if (fitsBeside) AmountPlacement.Beside else AmountPlacement.Under
        } else {
            // With no amount there is nothing to place, so the Beside branch just draws the
            // summary in a Row.
            AmountPlacement.Beside
        }
        // amountFits compares only the primary amount against the full width; it decides whether
        // the stacked layout must let that text wrap.
        Pair(newPlacement, primaryWidth == null || primaryWidth <= maxWidth)
    }

    if (placement == AmountPlacement.Beside) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the summary whatever width the amount column leaves, the same space
            // the wrap estimate assumed.
            TxeBlockView(model, partsText, smallStyle, titleStyle, Modifier.weight(1f))
            if (amount != null) {
                Spacer(Modifier.width(AmountGap))
                Column(horizontalAlignment = Alignment.End) {
                    val primary = amount.primary
                    Text(
                        primary.text,
                        color = primary.color,
                        softWrap = false,
                        maxLines = 1,
                        style = amountStyle,
                    )
                    Spacer(Modifier.height(2.dp))
                    val secondary = amount.secondary
                    // When there is no secondary amount a non-breaking space keeps the column two
                    // lines tall, so the primary sits at the same height on every card.
                    Text(
                        secondary?.text ?: "\u00a0",
                        color = if (secondary != null) secondary.color else MutedText,
                        softWrap = false,
                        maxLines = 1,
                        style = smallStyle,
                    )
                }
            }
        }
    } else {
        Column {
            // Stacked layout: the summary takes the full width and the amount block is
            // right-aligned beneath it, with the secondary line only when present.
            TxeBlockView(model, partsText, smallStyle, titleStyle, Modifier.fillMaxWidth())
            if (amount != null) {
                val primary = amount.primary
                Spacer(Modifier.height(4.dp))
                Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.End) {
                    val text = primary.text
                    // Lets an amount that is too wide wrap at its non-breaking spaces.
                    Text(
                        if (!amountFits) text.replace('\u00a0', ' ') else text,
                        color = primary.color,
                        textAlign = TextAlign.End,
                        style = amountStyle,
                    )
                    val secondary = amount.secondary
                    if (secondary != null) {
                        Spacer(Modifier.height(2.dp))
                        Text(
                            secondary.text,
                            color = secondary.color,
                            textAlign = TextAlign.End,
                            style = smallStyle,
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun BoxScope.RefreshContent(content: @Composable () -> Unit) {
    content()
}

@Composable
fun LazyItemScope.AddFundsItem(viewModel: Session) {
    Spacer(Modifier.height(24.dp))
    // Remembering the lambda keyed on viewModel passes the same onClick object across
    // recompositions until the session changes.
    val onClick = remember(viewModel) { { viewModel.addFunds() } }
    PrimaryButton(text = "Add funds", onClick = onClick)
}

@Composable
fun SearchDecoration(query: String, innerTextField: @Composable () -> Unit) {
    // The placeholder is drawn first and only while the query is empty, so the text field sits
    // over it in the same start-aligned box.
    Box(contentAlignment = Alignment.CenterStart) {
        if (query.length == 0) {
            Text("Search tokens", color = PlaceholderColor, fontSize = 17.sp)
        }
        innerTextField()
    }
}

/**
 * Lays out one asset row, choosing side by side when the wider left text, the 12dp gap and the
 * wider right text fit the width, and a stacked column otherwise.
 */
@Composable
fun BoxWithConstraintsScope.AssetRowView(asset: AssetRow) {
    val density = LocalDensity.current
    val measurer = rememberTextMeasurer(8)
    val baseStyle = LocalTextStyle.current
    val nameStyle = remember(baseStyle) {
        baseStyle.merge(TextStyle(fontSize = 16.sp, fontWeight = FontWeight.SemiBold))
    }
    val detailStyle = remember(baseStyle) {
        baseStyle.merge(TextStyle(fontSize = 13.sp))
    }
    val amountStyle = remember(baseStyle) {
        baseStyle.merge(TextStyle(fontSize = 16.sp, fontWeight = FontWeight.SemiBold))
    }
    val usdStyle = remember(baseStyle) {
        baseStyle.merge(TextStyle(fontSize = 13.sp))
    }
    val maxWidth = constraints.maxWidth.toFloat()
    val usd = WalletUtils2.formatUsd(asset.usdValue, "")
    // Side by side when both columns and the gap fit; full amount text when it fits the width.
    val (sideBySide, fullAmount) = remember(asset, maxWidth, density, baseStyle) {
        // The amount is always measured in its amountText(asset, true) form; that width alone sets
        // fullAmount.
        val amountWidth = textWidthOrZero(measurer, amountStyle, amountText(asset, true).text)
        val leftWidth = max(
            textWidthOrZero(measurer, nameStyle, asset.name),
            textWidthOrZero(measurer, detailStyle, asset.detail),
        )
        val rightWidth = max(amountWidth, textWidthOrZero(measurer, usdStyle, usd))
        Pair(
            with(density) { 12.dp.toPx() } + leftWidth + rightWidth <= maxWidth,
            amountWidth <= maxWidth,
        )
    }
    // The displayed amount is rebuilt with fullAmount, so it can differ from the text that was
    // measured when that text is wider than the row.
    val amount = amountText(asset, fullAmount)
    if (sideBySide) {
        Row(
            Modifier
                .fillMaxWidth()
                .heightIn(min = 44.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            AssetTitle(asset, nameStyle, detailStyle, Modifier.weight(1f))
            // This 12dp spacer is the same 12dp added to the measured widths; changing one without
            // the other breaks the fit test.
            Spacer(Modifier.width(12.dp))
            AmountColumn(amount, amountStyle, usd, usdStyle, Modifier)
        }
    } else {
        Column(Modifier.fillMaxWidth()) {
            AssetTitle(asset, nameStyle, detailStyle, Modifier.fillMaxWidth())
            Spacer(Modifier.height(4.dp))
            AmountColumn(amount, amountStyle, usd, usdStyle, Modifier.fillMaxWidth())
        }
    }
}

@Composable
fun ColumnScope.DetailCardContent(entry: DetailEntry) {
    val label = detailLabel(1, "")
    DetailRow(label, entry.value, entry.title, "")
}
