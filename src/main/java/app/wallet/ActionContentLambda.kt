/*
 * Renders one of three Compose bodies chosen by kind, each called with a Composer and the Compose
 * changed-flags int, and always returns Unit. Kind 0 lays out the main screen column and animates
 * between screens. Kind 1 draws an asset's token avatar from its first balance entry. Any other
 * kind shows a tappable paste icon that writes clipboard text into the session's mnemonic. Every
 * branch first checks the changed flags and skips its whole group when Compose allows it.
 */
package app.wallet

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import rs.let.console.R

/** Composable bodies chosen by [kind]: the screen column, an asset row, or the paste-phrase icon. */
class ActionContentLambda(
    val context: Session,
    val payload: Any?,
    val extra: Any?,
    val kind: Int,
) : (Any?, Any?) -> Any? {

    /**
     * Used for the paste icon: the clipboard goes into payload and the phrase state into extra,
     * and kind is fixed at 2, so the else branch casts them back in that order.
     */
    constructor(clipboard: ClipboardManager, context: Session, phraseState: MutableState<Any?>) :
        this(context, clipboard, phraseState, 2)

    override fun invoke(o: Any?, o1: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = o as Composer
                // When the low two bits of o1 equal 2 and the composer is skipping, the body is
                // skipped without being redrawn; for example o1 = 6 gives 6 and 3 = 2.
                if (((o1 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val fill = Modifier.fillMaxSize()
                    val screen = context.currentScreen()
                    val base = Modifier
                    // Support and History manage their own scrolling
                    val scrolled = fill.then(
                        if (screen != Screen.Support && context.currentScreen() != Screen.History) base.verticalScroll(payload as ScrollState)
                        else base
                    )
                    // The padding comes after verticalScroll in the chain, so the 22dp sides and
                    // 12dp top and bottom pad the scrolled content rather than the viewport.
                    val padded = scrolled.padding(22.dp, 12.dp, 22.dp, 12.dp)
                    // The screens' vault (ScreenContent's second argument).
                    val handlers = extra as VaultStore
                    (@Composable {
                        Column(padded) {
                            // The screen is read again inside the Column, and AnimatedContent's
                            // target follows whatever screen is current when this composes.
                            val target = context.currentScreen()
                            // The screen target drives the animated content, and each screen body is
                            // rendered by ScreenContent (the transition is AnimatedContent's own).
                            AnimatedContent(targetState = target, label = "screen") { shown ->
                                remember(context, handlers) { ScreenContent(context, handlers) }(this, shown)
                            }
                        }
                    } as (Composer, Int) -> Unit)(composer, 0)
                }
                return Unit
            }
            1 -> {
                val composer = o as Composer
                val changed = (o1 as Number).toInt()
                @Suppress("UNCHECKED_CAST")
                val items = extra as ArrayList<Balance>
                val a = payload as WalletAsset
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    (@Composable {
                        CoinUtils.tokenAvatar(
                            context.resolveSymbolLabel(a.symbol, ""), a.symbol, a.name,
                            (items.firstOrNull())?.chainId ?: "", (items.firstOrNull())?.label ?: "",
                            Modifier.testTag("logo-${a.symbol}"),
                            selectedIndex = items.size,
                        )
                    } as (Composer, Int) -> Unit)(composer, 0)
                }
                return Unit
            }
            else -> {
                val composer = o as Composer
                val changed = (o1 as Number).toInt()
                val clipboard = payload as ClipboardManager
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else if (clipboard.hasText()) {
                    (@Composable {
                        val icon = painterResource(R.drawable.ic_paste)
                        // The paste icons' tint (PasteableField's), blended SrcIn.
                        val tint = ColorRoles.Secondary
                        // SrcIn keeps the icon's alpha shape and replaces its colours with the
                        // tint.
                        val colorFilter = ColorFilter.tint(tint, BlendMode.SrcIn)
                        val iconModifier = Modifier.size(22.dp)
                        // The click lambda is rebuilt only when clipboard or context changed, so
                        // stale captures are avoided.
                        @Suppress("UNCHECKED_CAST")
                        val phraseState = extra as MutableState<Any?>
                        // Pastes the clipboard into the phrase and clears the duplicate notice, as
                        // the restore field's paste button does (NavigationHelper).
                        val onClick = remember(clipboard, context) {
                            { clipboard.getText()?.let { context.setMnemonic(it.text) }; phraseState.value = null }
                        }
                        // clickable is applied to the 22dp-sized modifier, so the tap target is
                        // the icon's own area.
                        Image(icon, "Paste phrase", iconModifier.clickable(onClick = onClick), colorFilter = colorFilter)
                    } as (Composer, Int) -> Unit)(composer, 0)
                }
                return Unit
            }
        }
    }
}
