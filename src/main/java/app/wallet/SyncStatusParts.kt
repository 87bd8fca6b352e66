@file:JvmName("SyncStatusParts")

package app.wallet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/*
 * Java-callable bodies of SyncStatusContent's kinds: Text, padding, background, size,
 * RoundedCornerShape and the sheet's DragHandle take value classes (Color, Dp, TextUnit), whose JVM
 * names Java can't call. Colours come in as Color's packed long.
 */

/** A small badge: [text] in [color] at [textAlpha] on a rounded fill of the same colour at [backgroundAlpha]. */
@Composable
fun statusBadge(text: String, color: Long, textAlpha: Float, backgroundAlpha: Float, fontSize: Int) {
    val base = Color(color.toULong())
    val padding = 6.dp
    Text(text, Modifier.padding(start = padding).background(base.copy(alpha = backgroundAlpha), RoundedCornerShape(padding))
        .padding(horizontal = 5.dp, vertical = 1.dp), color = base.copy(alpha = textAlpha), fontSize = fontSize.sp)
}

/** A square spacer of [size] dp. */
@Composable
fun sizedSpacer(size: Float) = Spacer(Modifier.size(size.dp))

/** The bottom sheet's drag handle in [color] at [alpha]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun dragHandle(color: Long, alpha: Float) = BottomSheetDefaults.DragHandle(color = Color(color.toULong()).copy(alpha = alpha))
