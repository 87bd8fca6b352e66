/*
 * Draws one tappable row of a network list from a (key, title) pair: coin icon, title and chevron.
 * Tapping stores the key in the shared selection state and clears the amount state, so an amount
 * typed for one network is not kept after switching.
 */
package app.wallet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class NetworkListItem(
    private val networks: List<Pair<String, String>>,
    private val selectionState: MutableState<String>,
    private val amountState: MutableState<String>,
) {
    @Composable
    fun Content(index: Int) {
        // index must be within networks, or this throws.
        val (k, title) = networks[index]
        Row(Modifier.fillMaxWidth()
            .heightIn(min = 58.dp)
            .clickable {
                selectionState.value = k
                amountState.value = ""
            }
            .padding(horizontal = 12.dp)
            .testTag("custom-network-$k"),
            verticalAlignment = Alignment.CenterVertically) {
            // The bsc network uses the bnb icon.
            CoinIcon(if (k == "bsc") "bnb" else k,
                title, 36f)
            // weight(1f) lets the title take the remaining width, which pushes the chevron to the
            // row's end.
            Text(title, color = ColorRoles.Primary,
                fontSize = 17.sp, fontWeight = FontWeight.SemiBold,
                modifier = Modifier.weight(1f).padding(start = 12.dp))
            Text("›", color = ColorRoles.Secondary)
        }
    }
}
