package app.wallet

/**
 * variant chooses the slot content: 0, 1 and 3 the top bar, 2 the swap-history button, anything
 * else the bottom bar.
 */
class SwapHistorySlot(private val state: Session, private val variant: Int) : Function2<P.q_2, Int, Unit> {
    override fun invoke(composer: P.q_2, flags: Int) {
        when (variant) {
            0, 1, 3 -> {
                // Bits 1-2 equal to 2 means no parameter changed, so the slot is skipped when the
                // composer allows it.
                if (flags and 3 == 2 && composer.E()) {
                    composer.S()
                } else {
                    OrderCards.topBar(state, composer, 0)
                }
            }
            2 -> {
                if (flags and 3 == 2 && composer.E()) {
                    composer.S()
                } else {
                    val size = 40f
                    val base = b0.n_2.e
                    val tagged = androidx.compose.ui.platform.a_2.a(
                        androidx.compose.foundation.layout.d.i(base, size),
                        "swap-history"
                    )
                    composer.Y(-707692783)
                    val changed = composer.i(state)
                    var onClick = composer.N()
                    // The handler is remembered per session and rebuilt only when the session
                    // changes; 21 is passed to ActionHandler unchanged.
                    if (changed || onClick === P.l_2.a) {
                        onClick = ActionHandler(state, 21)
                        composer.i0(onClick)
                    }
                    val clickAction = onClick as () -> Unit
                    composer.r(false)
                    // A 40-unit tagged box wraps a 22-unit icon, making the tap area larger than
                    // the icon.
                    val clickable = androidx.compose.foundation.a_2.e(tagged, false, null, null, clickAction, 7)
                    // Box layout node
                    val measurePolicy = y.n_2.e(b0.b_2.Z, false)
                    val keyHash = composer.P_3
                    val localMap = composer.n()
                    val boxModifier = b0.a_2.c(composer, clickable)
                    val factory = A0.i.b
                    composer.c0()
                    if (composer.O) {
                        composer.m(factory)
                    } else {
                        composer.l0()
                    }
                    P.d.M(A0.i.e, composer, measurePolicy)
                    P.d.M(A0.i.d, composer, localMap)
                    val setKeyHash = A0.i.f
                    if (composer.O || composer.N() != keyHash) {
                        p3.c_2.n(keyHash, composer, keyHash, setKeyHash)
                    }
                    P.d.M(A0.i.c, composer, boxModifier)
                    m9.e_2.a(
                        n8.k_2.W(2131230866, 0, composer),
                        "Swap history",
                        androidx.compose.foundation.layout.d.i(base, 22f),
                        null,
                        null,
                        0f,
                        null,
                        composer,
                        432,
                        120
                    )
                    composer.r(true)
                }
            }
            else -> {
                if (flags and 3 == 2 && composer.E()) {
                    composer.S()
                } else {
                    // The bottom bar is always drawn with Screen.Wallets selected.
                    AppTheme.bottomBar(state, Screen.Wallets, null, composer, 48, 4)
                }
            }
        }
    }
}
