package app.wallet

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// DetailCardContent's hash rows.

/** The label of an order's source ("src") or destination hash row; [seed] numbers the order's leg when above 0. */
fun transactionHashLabel(seed: Int, side: String): String =
    (if (side == "src") "Source tx" else "Destination tx") + if (seed > 0) " $seed" else ""

/** A labelled, shortened transaction hash on [chain]; a tap opens it in the explorer. */
@Composable
fun AddressRow(label: String, hash: String, chain: String, tagSuffix: String) {
    val context = LocalContext.current
    val url = explorerUrl(chain, hash)
    Row(
        Modifier.fillMaxWidth().testTag("order-hash$tagSuffix")
            .clickable(enabled = url != null) {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }.padding(vertical = 6.dp),
    ) {
        Text(label, Modifier.weight(1f), color = SecondaryText, fontSize = 13.sp)
        Text(if (hash.length > 20) hash.take(10) + "\u2026" + hash.takeLast(8) else hash, color = Accent, fontSize = 13.sp)
    }
}
