/*
 * Handles three settings actions picked by kind: 0 fills a lazy list with currency rows, 1 toggles
 * push notifications, and any other value toggles biometric unlock. The owner, model and state
 * fields are cast to a different type for each kind, so the constructor arguments must match the
 * kind.
 */
package app.wallet

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import kotlinx.coroutines.launch

class SettingsToggleHandler : (Any?) -> Unit {
    private val kind: Int
    private val owner: Any
    private val model: Any
    private val state: MutableState<Any?>

    constructor(owner: Any, model: Any, state: MutableState<Any?>, kind: Int) {
        this.kind = kind
        this.owner = owner
        this.model = model
        this.state = state
    }

    /**
     * p1 must be a LazyListScope for kind 0 and a Boolean otherwise; any other type throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                var queryPosition = p1 as LazyListScope
                var items = listOf("USD", "EUR", "GBP", "RUB", "JPY", "CNY", "KRW", "TRY")
                var itemsIndexed = ListenerDispatch(items, 8)
                @Suppress("UNCHECKED_CAST")
                var payload = CurrencyRow(items, owner as Session, model as VaultStore, state as MutableState<Map<String, Double>>)
                val content = composableLambdaInstance(-632812321, true, payload)
                // Emits one row per currency, eight in all; with null keys the rows are identified
                // by their position.
                queryPosition.items(items.size, null, itemsIndexed) { index -> content.invoke(this, index, currentComposer, 0) }
            }
            1 -> {
                var enabled = p1 as Boolean
                // The UI state changes first, and then the choice is saved under enabled with
                // apply, which writes to disk in the background.
                state.value = enabled
                (owner as SharedPreferences).edit().putBoolean("enabled", enabled).apply()
                var ctx = model as Context
                if (enabled) {
                    SwapApi.registerPushToken(ctx)
                } else {
                    var app = ctx.applicationContext!!
                    app
                        .getSharedPreferences(
                            "pulzz-watch",
                            Context.MODE_PRIVATE
                        ).edit().putBoolean(
                            "push-unregistered",
                            false
                        ).apply()
                    // The flag is written before the launch, and apply updates the in-memory prefs
                    // at once, so reads inside the coroutine see it as false.
                    AppScope.scope.launch { pushUnregisterCoroutine(app) }
                }
            }
            else -> {
                var enabled = p1 as Boolean
                if (enabled) {
                    // Enabling is not applied here; state is handed only to the first callback
                    // passed to authenticate.
                    authenticate(owner as Context, ActionDispatcher2(19, model as VaultStore, state) as () -> Unit, SwitchFunction(7) as (String) -> Unit)
                } else {
                    var biometry = model as VaultStore
                    // Disabling needs no authentication and takes effect at once.
                    biometry.setBiometricEnabled(false)
                    state.value = false
                }
            }
        }
    }
}
