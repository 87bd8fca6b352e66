package app.wallet

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// The token picker's pieces its rows (NetworkRowContent) call.

/** Text colours the picker rows name; the app's text roles (ColorRoles). */
object AppColors {
    val textSecondary = ColorRoles.Secondary
}

/** A fiat value worth showing: finite and above zero; else null, which leaves the value slot empty. */
fun fiatValueOrNull(value: Double): Double? = value.takeIf { it.isFinite() && it > 0.0 }

/**
 * A token can be picked on its network when the swap serves that network: an EVM chain the swap
 * quotes on, or 0, which means any chain (as the token lists use it).
 */
fun SwapToken.isAvailable(): Boolean =
    chainId == 0 || AssetUtils.evmChains.any { TokenCatalog.chainIdOf(it) == chainId }

/** The token's icon from [iconUrl]; without one, the first letter of [networkName] stands in. */
@Composable
fun TokenIcon(iconUrl: String?, networkName: String?) {
    RemoteCoinIcon(iconUrl.orEmpty(), 40f) {
        Text(networkName.orEmpty().take(1).uppercase(), fontSize = 16.sp, color = ColorRoles.Primary)
    }
}

/**
 * A picker row: the [icon], [title] over [subtitle], and on the right the [amount] over its fiat
 * [value] (either may be null and is then left out); [dimmed] greys out a row with no balance.
 */
@Composable
fun CoinItem(
    title: String, subtitle: String, amount: String?, value: String?,
    icon: @Composable () -> Unit, modifier: Modifier, dimmed: Boolean,
) {
    val main = if (dimmed) ColorRoles.Secondary else ColorRoles.Primary
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        Box { icon() }
        Spacer(Modifier.width(12.dp))
        Column(Modifier.weight(1f)) {
            Text(title, color = main, fontSize = 15.sp)
            Text(subtitle, color = ColorRoles.Secondary, fontSize = 12.sp)
        }
        Column(horizontalAlignment = Alignment.End) {
            if (amount != null) Text(amount, color = main, fontSize = 15.sp)
            if (value != null) Text(value, color = ColorRoles.Secondary, fontSize = 12.sp)
        }
    }
}
