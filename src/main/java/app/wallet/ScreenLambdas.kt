package app.wallet

import androidx.compose.runtime.MutableState

// Composable lambda bodies, chosen by caseIndex.
internal class ScreenLambdas(
    val textState: MutableState<*>,
    val caseIndex: Int,
) : Function3<Any?, Any?, Any?, Unit> {
    /**
     * Each caseIndex is a separate composable body. textState holds a String in cases 0, 2 and 4
     * to 6 and in the else branch, and a Boolean in cases 1 and 3; the wrong type throws
     * ClassCastException.
     */
    override fun invoke(content: Any?, composerArg: Any?, changedArg: Any?) {
        val empty = P.l_2.a
        val modifier = b0.n_2.e
        when (caseIndex) {
            0 -> {
                val inner = content as Function2<Any?, Any?, Any?>
                val composer = composerArg as P.q_2
                var changed = (changedArg as Number).toInt()
                // If the caller left the bits for the inner lambda unset, they are filled in from
                // whether the composer sees it as changed: 4 means changed, 2 means unchanged.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.i(inner)) 4 else 2)
                }
                // When nothing relevant changed and the composer allows skipping, the previous
                // output is reused.
                if ((changed and 0x13) == 18 && composer.E()) {
                    composer.S()
                } else {
                    val measurePolicy = y.n_2.e(b0.b_2.e, false)
                    val keyHash = composer.P_3
                    val localMap = composer.n()
                    val materialized = b0.a_2.c(composer, modifier)
                    val factory = A0.i.b
                    composer.c0()
                    // On first composition the node is created through the factory; on
                    // recomposition the existing node is reused.
                    if (composer.O) {
                        composer.m(factory)
                    } else {
                        composer.l0()
                    }
                    P.d.M(A0.i.e, composer, measurePolicy)
                    P.d.M(A0.i.d, composer, localMap)
                    val setKeyHash = A0.i.f
                    // The key hash is written only on insert or when it differs from the stored
                    // value, which avoids needless updates.
                    if (composer.O || composer.N() != keyHash) {
                        p3.c_2.n(keyHash, composer, keyHash, setKeyHash)
                    }
                    P.d.M(A0.i.c, composer, materialized)
                    composer.Y(109656121)
                    // A placeholder is drawn under the inner field only while the text is empty.
                    if ((textState.value as String).length == 0) {
                        L.u1_2.b("Search coins", null, mutedTextColor, E4.b_2.J(15), null, null, 0L, null, 0L, 0, false, 0,
                            0, null, composer, 3462, 0, 131058)
                    }
                    composer.r(false)
                    // Only the low bits that belong to the inner lambda are passed on.
                    inner.invoke(composer, changed and 0xe)
                    composer.r(true)
                }
            }
            1 -> {
                val composer = composerArg as P.q_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.E()) {
                    composer.S()
                } else {
                    L.u1_2.b(if (textState.value as Boolean) "Delete from this phone instead"
                        else "Approve a request from the website", null, mutedTextColor, 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, null, composer, 384, 0, 131066)
                }
            }
            2 -> {
                val composer = composerArg as P.q_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.E()) {
                    composer.S()
                } else {
                    val rowModifier = androidx.compose.foundation.layout.c_2.h(
                        androidx.compose.foundation.layout.d.b(modifier, 1.0f), 0.0f, 18, 1)
                    val verticalAlignment = b0.b_2.m0
                    val measurePolicy = y.N_2.a(y.j_2.d, verticalAlignment, composer, 54)
                    val keyHash = composer.P_3
                    val localMap = composer.n()
                    val materialized = b0.a_2.c(composer, rowModifier)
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
                    P.d.M(A0.i.c, composer, materialized)
                    composer.Y(-139080824)
                    // The spinner appears only for this exact text, including the single ellipsis
                    // character.
                    if ((textState.value as String) == "Loading\u2026") {
                        LoadingSpinner(null, 0L, 52, 16, composer, 3456, 3)
                        y.c_2.b(composer, androidx.compose.foundation.layout.d.l(modifier, 10))
                    }
                    composer.r(false)
                    L.u1_2.b(textState.value as String, null, mutedTextColor, E4.b_2.J(14), null, null, 0L, null, 0L, 0,
                        false, 0, 0, null, composer, 3456, 0, 131058)
                    composer.r(true)
                }
            }
            3 -> {
                val composer = composerArg as P.q_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.E()) {
                    composer.S()
                } else {
                    // The Boolean chooses between the copied confirmation and the copy prompt.
                    L.u1_2.b(if (textState.value as Boolean) "Copied. Clears in one minute"
                        else "Copy phrase", null, i0.w_2.c, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                        384, 0, 131066)
                }
            }
            4 -> {
                val inner = content as Function2<Any?, Any?, Any?>
                val composer = composerArg as P.q_2
                var changed = (changedArg as Number).toInt()
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.i(inner)) 4 else 2)
                }
                if ((changed and 0x13) == 18 && composer.E()) {
                    composer.S()
                } else {
                    val measurePolicy = y.n_2.e(b0.b_2.e, false)
                    val keyHash = composer.P_3
                    val localMap = composer.n()
                    val materialized = b0.a_2.c(composer, modifier)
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
                    P.d.M(A0.i.c, composer, materialized)
                    composer.Y(-898827384)
                    if ((textState.value as String).length == 0) {
                        L.u1_2.b("Contract address", null, mutedTextColor, E4.b_2.J(17), null, null, 0L, null, 0L, 0,
                            false, 0, 0, null, composer, 3462, 0, 131058)
                    }
                    composer.r(false)
                    inner.invoke(composer, changed and 0xe)
                    composer.r(true)
                }
            }
            5 -> {
                val composer = composerArg as P.q_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.E()) {
                    composer.S()
                } else {
                    val value = textState.value as String
                    composer.Y(-1725932476)
                    var remembered = composer.N()
                    // The updater is created once and remembered, so recomposition passes the same
                    // callback to InputField.
                    if (remembered === empty) {
                        remembered = StateUpdater(textState, 13)
                        composer.i0(remembered)
                    }
                    val onChange = remembered as Function1<Any?, Any?>
                    composer.r(false)
                    InputField(value, onChange, composer, 48)
                }
            }
            6 -> {
                val composer = composerArg as P.q_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.E()) {
                    composer.S()
                } else {
                    val value = textState.value as String
                    composer.Y(-431660992)
                    var remembered = composer.N()
                    if (remembered === empty) {
                        // Same as case 5, but with updater variant 14.
                        remembered = StateUpdater(textState, 14)
                        composer.i0(remembered)
                    }
                    val onChange = remembered as Function1<Any?, Any?>
                    composer.r(false)
                    InputField(value, onChange, composer, 48)
                }
            }
            else -> {
                // Any caseIndex above 6 lands here and draws the invite code field with its
                // placeholder.
                val inner = content as Function2<Any?, Any?, Any?>
                val composer = composerArg as P.q_2
                var changed = (changedArg as Number).toInt()
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.i(inner)) 4 else 2)
                }
                if ((changed and 0x13) == 18 && composer.E()) {
                    composer.S()
                } else {
                    val measurePolicy = y.n_2.e(b0.b_2.e, false)
                    val keyHash = composer.P_3
                    val localMap = composer.n()
                    val materialized = b0.a_2.c(composer, modifier)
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
                    P.d.M(A0.i.c, composer, materialized)
                    composer.Y(357801046)
                    if ((textState.value as String).length == 0) {
                        L.u1_2.b("Enter invite code", null, mutedTextColor, E4.b_2.J(15), null, null, 0L, null, 0L, 0,
                            false, 0, 0, null, composer, 3462, 0, 131058)
                    }
                    composer.r(false)
                    inner.invoke(composer, changed and 0xe)
                    composer.r(true)
                }
            }
        }
    }
}
