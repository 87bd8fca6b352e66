package app.wallet

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.unit.sp

/** The asset search field's decoration box (kind 0): a muted placeholder while the query is empty, under the field itself. */
class StateContentLambda(val query: MutableState<*>, val kind: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(inner: Any?, composer: Any?, changed: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val field = inner as (Composer, Int) -> Unit
        (@Composable {
            Box {
                // The placeholder is drawn before the field, so within the Box the field's own
                // text lies over it.
                if ((query.value as String).isEmpty()) Text("Search", color = Palette.muted, fontSize = 15.sp)
                // The field itself is drawn in every case; only the placeholder depends on the
                // query.
                field(currentComposer, 0)
            }
        } as (Composer, Int) -> Unit)(composer as Composer, 0)
        return Unit
    }
}
