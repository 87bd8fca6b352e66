package app.wallet

import android.graphics.PorterDuffColorFilter
import android.os.Build

/** Composable bodies chosen by [kind]: the screen column, an asset row, or the paste-phrase icon. */
class ActionContentLambda(
    val context: Session,
    val payload: Any?,
    val extra: Any?,
    val kind: Int,
) : (Any?, Any?) -> Any? {

    /**
     * Argument order differs from the primary constructor: clipboard becomes payload and
     * phraseState becomes extra, with kind fixed at 2.
     */
    constructor(clipboard: B0.u0_2, context: Session, phraseState: P.Y_2) :
        this(context, clipboard, phraseState, 2)

    override fun invoke(o: Any?, o1: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = o as P.q_2
                // The low two bits of the changed flags equal to 2 mean nothing changed; if the
                // composer can also skip, the whole body is skipped.
                if (((o1 as Number).toInt() and 3) == 2 && composer.E()) {
                    composer.S()
                } else {
                    // The column modifier chain is built before the node is emitted, so every
                    // later step reads the finished modifier.
                    val fill = androidx.compose.foundation.layout.d.b
                    val screen = context.screen()
                    val base = b0.n_2.e
                    // Support and History manage their own scrolling
                    val scrolled = fill.h(
                        if (screen != Screen.Support && context.screen() != Screen.History) n8.k_2.m0(base, payload as t.y0_2)
                        else base
                    )
                    // Fixed 22 horizontal and 12 vertical padding around the whole screen column.
                    val padded = androidx.compose.foundation.layout.c_2.i(scrolled, 22f, 12f, 22f, 12f)
                    val handlers = extra as ScreenHandlers
                    val measurePolicy = y.s_2.a(y.j_2.c, b0.b_2.o0, composer, 0)
                    val keyHash = composer.P_3
                    val locals = composer.n()
                    val materialized = b0.a_2.c(composer, padded)
                    val factory = A0.i.b
                    composer.c0()
                    // On first insertion the node is created from the factory; on recomposition
                    // the existing node is reused.
                    if (composer.O) {
                        composer.m(factory)
                    } else {
                        composer.l0()
                    }
                    P.d.M(A0.i.e, composer, measurePolicy)
                    P.d.M(A0.i.d, composer, locals)
                    val setKeyHash = A0.i.f
                    // The key hash is written again only when the node is new or the stored value
                    // differs, which avoids needless updates.
                    if (composer.O || composer.N() != keyHash) {
                        p3.c_2.n(keyHash, composer, keyHash, setKeyHash)
                    }
                    P.d.M(A0.i.c, composer, materialized)
                    val target = context.screen()
                    // Remember group: the transition spec is built once and cached, so the
                    // animation is not rebuilt on every recomposition.
                    composer.Y(-1473780782)
                    var transitionSpec = composer.N()
                    // The sentinel from P.l_2.a marks an empty slot, meaning nothing has been
                    // remembered yet.
                    if (transitionSpec === P.l_2.a) {
                        transitionSpec = D2.a_2(6)
                        composer.i0(transitionSpec)
                    }
                    composer.r(false)
                    // The screen target drives the animated content, and each screen body is
                    // rendered by ScreenContentLambda.
                    U5.h_2.a(
                        target, null, transitionSpec as Function1<*, *>, null, "screen", null,
                        X.e_2.b(597872242, ScreenContentLambda(context, handlers), composer), composer, 1597824
                    )
                    composer.r(true)
                }
                return Unit
            }
            1 -> {
                val composer = o as P.q_2
                val changed = (o1 as Number).toInt()
                @Suppress("UNCHECKED_CAST")
                val items = extra as ArrayList<Balance>
                val a = payload as WalletAsset
                // Same skip rule as kind 0: nothing changed and the composer can skip.
                if ((changed and 3) == 2 && composer.E()) {
                    composer.S()
                } else {
                    // Chain id and label come from the first balance and fall back to empty
                    // strings when items is empty; items.size is still passed as the count.
                    CoinUtils.coinRow(
                        CoinIcons.iconUrl(context, a.symbol, ""), a.symbol, a.name,
                        (items.firstOrNull())?.chainId ?: "", (items.firstOrNull())?.label ?: "",
                        androidx.compose.ui.platform.a_2.a(b0.n_2.e, "logo-${a.symbol}"), 0f, false,
                        items.size, null, null, composer, 0, 0, 1728
                    )
                }
                return Unit
            }
            else -> {
                val composer = o as P.q_2
                val changed = (o1 as Number).toInt()
                val clipboard = payload as B0.u0_2
                if ((changed and 3) == 2 && composer.E()) {
                    composer.S()
                } else if ((clipboard as B0.h_2).b()) {
                    val icon = n8.k_2.W(R.drawable.ic_paste_icon, 0, composer)
                    val tint = ActionButton.iconTint
                    // API 29 and later build the filter through the platform blend-mode path, and
                    // older versions fall back to a PorterDuff filter with the same mode 5.
                    val colorFilter = i0.o_2(
                        tint, 5,
                        if (Build.VERSION.SDK_INT >= 29)
                            i0.p_2.a.a(tint, 5)
                        else
                            PorterDuffColorFilter(i0.O_2.x(tint), i0.O_2.A(5))
                    )
                    val iconModifier = androidx.compose.foundation.layout.d.i(b0.n_2.e, 22f)
                    composer.Y(1279380029)
                    // The click lambda is rebuilt only when clipboard or context changed or
                    // nothing is cached yet, so stale captures are avoided.
                    val clipboardChanged = composer.i(clipboard)
                    val changedDeps = clipboardChanged or composer.i(context)
                    val phraseState = extra as P.Y_2
                    var onClick = composer.N()
                    if (changedDeps || onClick === P.l_2.a) {
                        onClick = ClipboardStateLambda(clipboard, context, phraseState, 3)
                        composer.i0(onClick)
                    }
                    composer.r(false)
                    m9.e_2.a(
                        icon, "Paste phrase",
                        androidx.compose.foundation.a_2.e(iconModifier, false, null, null, onClick as Function0<*>, 7),
                        null, null, 0.0f, colorFilter, composer, 1572912, 56
                    )
                }
                return Unit
            }
        }
    }
}
