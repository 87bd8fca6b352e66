/*
 * Draws one of four small UI pieces, selected by kind, each bound to the same MutableState<Any?>.
 * Kind 0 is a password-style field for a deletion code, kind 1 a round toggle button, and kind 2
 * and any higher kind are "All" filter labels. What state.value must hold depends on kind: a
 * String for the field, a flag for the toggle, and any value compared against "All" for the
 * labels.
 */
package app.wallet

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Small pieces of the swap and delete-data screens that read or write [state], chosen by [kind]. */
class SwapComposables(
    private val state: MutableState<Any?>,
    private val kind: Int,
) {
    @Composable
    fun Content() {
        when (kind) {
            0 -> {
                SectionIntro(
                    "Approve a website request",
                    "Open orbit.example/delete-data in a browser, choose \"Approve in the app\" and enter the code it shows. This phone's data is then deleted, exactly as with Delete my data.",
                )
                FieldLabel("Code from the website")
                // state.value must be a String here; the unchecked cast fails on null or on any
                // other type. Each keystroke writes the new text straight back into state.
                OutlinedTextField(
                    value = state.value as String,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                    colors = fieldColors(),
                    modifier = Modifier.fillMaxWidth().testTag("delete-code"),
                    onValueChange = { state.value = it },
                    singleLine = true,
                )
            }
            // A click stores state.value != true. So true becomes false, and false, null or any
            // non-Boolean value becomes true.
            1 -> {
                // Round gas-pump button.
                Box(
                    modifier = Modifier
                        .size(36.dp)
                        .background(Color.White.copy(alpha = 0.06f), CircleShape)
                        .clip(CircleShape)
                        .clickable { state.value = state.value != true },
                    contentAlignment = Alignment.Center,
                ) {
                    Text("\u26fd\ufe0e", color = Color.White, fontSize = 15.sp)
                }
            }
            // The label is highlighted only when state.value equals the String "All"; a value of
            // any other type never matches, so the label stays white and normal weight.
            2 -> Text(
                "All networks",
                color = if (state.value == "All") Accent else Color.White,
                fontSize = 14.sp,
                fontWeight = if (state.value == "All") FontWeight.SemiBold else FontWeight.Normal,
            )
            else -> Text(
                "All assets",
                color = if (state.value == "All") Accent else Color.White,
                fontSize = 14.sp,
                fontWeight = if (state.value == "All") FontWeight.SemiBold else FontWeight.Normal,
            )
        }
    }
}
