package app.wallet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// The detail card that DetailCardContent2 (DetailCards.rows) and
// ComposeItemRenderer (Section) draw their DetailRowModel lists with, and the tones
// ComposeItemRenderer gives its fee and approval rows. Each row is the transaction screen's
// DetailLine (HistoryScreens.kt).
object DetailCards {
    /** The [rows] in a card: label on the left, value (in its tone) and sub line on the right. */
    @JvmStatic
    @Composable
    fun rows(rows: List<DetailRowModel>) {
        // The padding before the background leaves 8 dp outside the card; the padding after it
        // insets the rows within it.
        Column(Modifier.fillMaxWidth().padding(vertical = 8.dp).background(CardBackground, CardShape).padding(horizontal = 14.dp, vertical = 6.dp)) {
            for (row in rows) DetailLine(row)
        }
    }
}

/** A card of detail [rows] (ComposeItemRenderer kind 3). */
@Composable
fun Section(rows: List<DetailRowModel>) = DetailCards.rows(rows)

/** Tones of the order detail's rows: the fee as the transaction screen's fee row, an included approval as done. */
object DetailColors {
    // The fee takes OutgoingColor as on the transaction screen's rows, and an included approval
    // IncomingColor.
    val FEE = OutgoingColor
    val APPROVAL = IncomingColor
}
