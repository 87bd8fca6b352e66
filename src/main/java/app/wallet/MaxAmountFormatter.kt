/*
 * Writes the largest spendable amount into a text state: the balance less a gas reserve for native
 * assets, floored at zero, truncated to a decimal scale and stripped of trailing fraction zeros.
 */
package app.wallet

import androidx.compose.runtime.MutableState
import java.math.BigDecimal
import java.math.RoundingMode

class MaxAmountFormatter(
    private val token: AssetVariant,
    private val gasReserve: Double,
    private val balance: Double,
    private val amountText: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        val reserve = if (token.isNative) gasReserve else 0.0
        val spendable = (balance - reserve).coerceAtLeast(0.0)
        val decimals = if (token.isNative) 8 else token.decimals
        // The negated test also turns a NaN spendable into "0".
        amountText.value = if (!(spendable > 0.0)) {
            "0"
        } else {
            // Truncate to the allowed scale, then drop trailing zeros of the fraction.
            val plain = BigDecimal(spendable.toString()).setScale(decimals.coerceIn(0, 18), RoundingMode.DOWN)
                .toPlainString()
            // For example, native 1.5 minus reserve 0.25 gives "1.25000000", which becomes "1.25".
            val whole = plain.substringBefore('.', plain)
            val fraction = plain.substringAfter('.', "").trimEnd('0')
            if (fraction.isEmpty()) whole else "$whole.$fraction"
        }
    }
}
