/*
 * Lays out a single-line amount field whose font shrinks to fit, with trailing content pinned to
 * the box's right edge. The trailing box reports its size through onSizeChanged to a remembered
 * IndexedConsumer over trailingWidth. The next composition reads that width, so the very first
 * composition sizes the field from a width of 0. The space left for text is passed to
 * fitAmountFontSize, and ActionButton draws the field with a placeholder.
 */
package app.wallet

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.TextUnit
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun BoxWithConstraintsScope.BoxWithConstraintsContent(leftWidth: Float, widthNum: String, heightNum: String, isExpectingSymbol: Boolean, onClick: (String) -> Unit, content: @Composable (Dp) -> Unit) {
    // Last measured width of the trailing content, in pixels
    val trailingWidth = remember { mutableIntStateOf(0) }
    val density = LocalDensity.current
    val availableWidth = maxWidth
    // The field is as wide as the larger of leftWidth and the trailing width plus 8 dp. For
    // example, leftWidth 120 against 300 px at density 3 (100 dp + 8 dp) gives 120 dp.
    val fieldWidth = maxOf(leftWidth.dp, with(density) { trailingWidth.intValue.toDp() } + 8.dp)
    val text = when {
        // While the amount is empty, the placeholder is measured instead.
        widthNum.length == 0 -> heightNum
        else -> widthNum
    }
    // This is the box's max width minus 32 dp and minus the field width. For example, 360 dp minus
    // 32 dp minus 120 dp leaves 208 dp.
    val rightWidth = availableWidth.value - 32 - fieldWidth.value
    val fontSize = fitAmountFontSize(
        amountFontSizes,
        rightWidth.dp,
        listOf(AmountLabel(text, "")),
        LocalTextStyle.current.copy(fontWeight = FontWeight.Medium)
    )
    ActionButton(
        widthNum,
        placeholder = heightNum,
        width = fieldWidth,
        singleLine = true,
        enabled = true,
        fontSize = fontSize,
        isExpectingSymbol = isExpectingSymbol,
        onValueChange = onClick
    )
    // The callback is remembered so the same instance is passed to onSizeChanged on every
    // recomposition.
    val onMeasured = remember { IndexedConsumer(0, trailingWidth) as (IntSize) -> Unit }
    Box(modifier = Modifier.align(Alignment.CenterEnd).padding(end = 16.dp).onSizeChanged(onMeasured)) {
        content(availableWidth)
    }
}

// The amount field BoxWithConstraintsContent draws.
/**
 * An amount input at least [width] wide: [value] at [fontSize], [placeholder] while empty; a
 * symbol-expecting field takes text, any other a decimal keyboard. Edits go to [onValueChange].
 */
@Composable
fun ActionButton(
    value: String, placeholder: String, width: Dp, singleLine: Boolean, enabled: Boolean, fontSize: TextUnit,
    isExpectingSymbol: Boolean, onValueChange: (String) -> Unit,
) {
    val style = LocalTextStyle.current.copy(color = ColorRoles.Primary, fontSize = fontSize, fontWeight = FontWeight.Medium)
    // The width is only a minimum, so widthIn lets longer text grow the field within the parent's
    // constraints.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.widthIn(min = width),
        enabled = enabled,
        textStyle = style,
        keyboardOptions = KeyboardOptions(keyboardType = if (isExpectingSymbol) KeyboardType.Text else KeyboardType.Decimal),
        singleLine = singleLine,
        cursorBrush = SolidColor(Accent),
        decorationBox = { inner ->
            Box {
                // The placeholder is drawn beneath the inner field, in the secondary color, and
                // only while the value is empty.
                if (value.isEmpty()) Text(placeholder, style = style.copy(color = ColorRoles.Secondary))
                inner()
            }
        },
    )
}
