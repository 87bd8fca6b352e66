package app.wallet

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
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
    // The field is at least leftWidth wide, and grows to the measured trailing width plus 8 dp.
    val fieldWidth = maxOf(leftWidth.dp, with(density) { trailingWidth.intValue.toDp() } + 8.dp)
    val text = when {
        // An empty value shows the placeholder text, so the font is sized for whatever is
        // displayed.
        widthNum.length == 0 -> heightNum
        else -> widthNum
    }
    // Space left after 32 dp of padding and the field, e.g. 360 - 32 - 120 = 208 dp.
    val rightWidth = availableWidth.value - 32 - fieldWidth.value
    val fontSize = DetailCardHelper.fitFontSize(
        DetailCardHelper.fontSizes,
        rightWidth,
        listOf(AmountLabel(text, "")),
        J0.J_2.a(L.u1_2.a.current as J0.J_2, 0L, 0L, O0.t_2.i0, null, 0L, 0L, null, 16777211)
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
    // Stores the measured trailing width, which feeds the next fieldWidth.
    val onMeasured = remember { WidthUpdateLambda(0, trailingWidth) }
    Box(modifier = androidx.compose.ui.layout.a_2.e(Modifier.align(b0.b_2.h0).padding(end = 16.dp), onMeasured)) {
        content(availableWidth)
    }
}
