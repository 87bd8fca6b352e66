/*
 * Draws one row of a lazy currency list. The item at the index is a currency code, shown beside
 * its US-locale symbol. Tapping the row sets the session currency and saves the code in the vault
 * preferences under "currency". The row shows a check mark when its code matches the session's
 * current currency. invoke adapts the compiled item signature to Content.
 */
package app.wallet

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Text
import androidx.compose.ui.graphics.Color

class CurrencyRow(
    private val items: List<String>,
    private val session: Session,
    private val vault: VaultStore,
    private val rates: MutableState<Map<String, Double>>
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    // A composable item is a function of (scope, index, composer, changed) once compiled.
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) =
        (@Composable { Content(scope, index) } as (Composer, Int) -> Unit)(composer, 0)

    @Composable
    fun Content(scope: LazyItemScope, index: Int) {
        val code = items[index]
        // The code must be a valid ISO 4217 code, since Currency.getInstance throws
        // IllegalArgumentException for anything else.
        val symbol = java.util.Currency.getInstance(code).getSymbol(java.util.Locale.US)
        // Keyed on session, code and vault, so recompositions reuse the same click lambda until
        // one of these changes.
        val select = remember(session, code, vault) {
            {
                // The in-memory currency is set first; apply then writes the preference
                // asynchronously.
                session.currency.value = code
                vault.prefs.edit().putString("currency", code).apply()
            }
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = select)
                .padding(horizontal = 6.dp, vertical = 14.dp)
                .testTag("currency-$code"),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .size(44.dp)
                    .background(Color.Black.copy(alpha = 0.06f), RoundedCornerShape(12.dp)),
                contentAlignment = Alignment.Center
            ) {
                Text(text = symbol, color = Accent, fontSize = 20.sp, fontWeight = FontWeight.Bold)
            }
            Text(
                text = code,
                modifier = Modifier.weight(1f).padding(start = 14.dp),
                color = Color.Black,
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold
            )
            if (session.currency.value == code) {
                Text(text = "✓", color = Accent, fontSize = 18.sp, fontWeight = FontWeight.Bold)
            }
        }
    }
}
