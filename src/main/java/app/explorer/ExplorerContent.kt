package app.explorer

import B0.n0_2
import B0.y0_2
import J0.H_2
import P.R0_2
import P.Y_2
import P.q_2
import app.wallet.AmountFormat
import app.wallet.Dimensions
import app.wallet.HashRowContent
import app.wallet.IconLabelButton
import app.wallet.MenuDefaults
import app.wallet.MenuLabelContent
import app.wallet.MenuRowContent
import app.wallet.MenuSelectAction
import app.wallet.MenuStateAction
import app.wallet.OpenLinkAction
import p3.c_2

/**
 * One callable shared by three composable bodies; kind selects which, and the meaning of each
 * constructor field depends on it.
 */
class ExplorerContent(
    val state: Any?,
    val items: Any?,
    val onSelect: Any?,
    val values: Any?,
    val context: Any?,
    val kind: Int,
) : (Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Sentinel the composer returns for an empty slot; remembered values are rebuilt when the
        // slot holds it.
        val empty = P.l_2.a
        when (kind) {
            0 -> {
                val scope = p1 as androidx.compose.foundation.layout.b_2
                val composer = p2 as q_2
                val changed = (p3 as Number).toInt()
                // When the caller gave no change bits for scope, ask the composer whether scope
                // changed and record 4 for changed or 2 for unchanged.
                val dirty = if ((changed and 0xe) == 0) changed or (if (!composer.g(scope)) 2 else 4) else changed
                // Skips only when nothing relevant changed and the composer allows skipping;
                // otherwise the body runs in full.
                if ((dirty and 0x5b) == 18 && composer.E()) {
                    composer.S()
                } else {
                    // Hand the current constraints to the size resolver before drawing the content
                    val resolver = state as D2.t_2
                    val constraints = scope.b
                    // The resolver must see the new constraints before items is invoked, so the
                    // content measures against the current size.
                    resolver.e.value = V0.a_2(constraints)
                    (items as X.d).invoke(
                        D2.y_2(scope, onSelect as D2.n_2, values as b0.d, context as y0.j_2),
                        composer,
                        0,
                    )
                }
            }
            1 -> {
                val menuScope = p1 as y.v_2
                val composer = p2 as q_2
                val changed = (p3 as Number).toInt()
                val selection = onSelect as Y_2
                val current = state as Y_2
                if ((changed and 0x11) == 16 && composer.E()) {
                    composer.S()
                } else {
                    // Group keys such as this one must stay stable across recompositions, or
                    // remembered slots are lost.
                    val header = X.e_2.b(532471789, MenuLabelContent(current, 2), composer)
                    composer.Y(-1670027500)
                    val headerChanged = composer.g(current)
                    var headerAction = composer.N()
                    // The header action is rebuilt only when current changes or the slot is still
                    // empty, so the same instance is reused otherwise.
                    if (headerChanged || headerAction === empty) {
                        headerAction = MenuStateAction(current, selection, 1)
                        composer.i0(headerAction)
                    }
                    // Closes the group opened by Y just above; every Y needs a matching r(false).
                    composer.r(false)
                    L.e_2.b(header, headerAction as () -> Unit, null, false, null, null, composer, 6)
                    L.J_2.b(null, 0.0f, i0.w_2.b(0.08f, i0.w_2.c), composer, 384)
                    val amounts = values as R0_2
                    val format = context as AmountFormat
                    for (key in (items as List<String>)) {
                        val defaults = MenuDefaults.items
                        // A key missing from the amounts map is shown as 0.0 instead of being
                        // skipped.
                        val amount = (amounts.value as Map<String, *>)[key] as Double?
                        val shown = amount ?: 0.0
                        val row = X.e_2.b(960994973, MenuRowContent(key, shown, format, current), composer)
                        composer.Y(1632255088)
                        // Both current and key feed the check, so a row's action is rebuilt if
                        // either one changes.
                        val rowChanged = composer.g(current) or composer.g(key)
                        var selectAction = composer.N()
                        if (rowChanged || selectAction === empty) {
                            selectAction = MenuSelectAction(key, current, selection, 0)
                            composer.i0(selectAction)
                        }
                        composer.r(false)
                        L.e_2.b(row, selectAction as () -> Unit, null, false, null, null, composer, 6)
                    }
                }
            }
            else -> {
                val scope = p1 as androidx.compose.foundation.layout.b_2
                val composer = p2 as q_2
                val changed = (p3 as Number).toInt()
                val iconRes = 2131230861
                val uriHandler = context as n0_2
                val textStyle = items as J0.J_2
                val label = onSelect as String
                val hash = state as String?
                val contentChanged = 6
                val dirty = if ((changed and 6) == 0) changed or (if (composer.g(scope)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && composer.E()) {
                    composer.S()
                } else {
                    val density = composer.l(y0_2.f) as V0.b_2
                    val measurer = t2.f.U(4, composer, 6, 0)
                    val maxWidth = V0.a_2.h(scope.b)
                    val hasHash = hash != null
                    composer.Y(-975353296)
                    // The fit result depends on these four inputs only; a change in the label text
                    // alone does not trigger a remeasure.
                    val layoutChanged = composer.h(hasHash) or composer.d(maxWidth) or composer.g(density) or composer.g(textStyle)
                    var fitsOnOneLine = composer.N()
                    if (layoutChanged || fitsOnOneLine === empty) {
                        val fits: Boolean
                        // Measure both action labels and check whether they fit side by side
                        if (hash != null) {
                            // The measured size packs width in the upper 32 bits, so shifting
                            // right by 32 extracts the width in pixels.
                            val copyWidth = (H_2.a(measurer, "Copy hash", textStyle, 996).c shr 32).toInt().toFloat()
                            // 54 and 22 are fixed extra widths added to each label before
                            // comparison, converted through density.
                            val copyTotal = density.Y(54) + copyWidth
                            val explorerWidth = (H_2.a(measurer, "Explorer", textStyle, 996).c shr 32).toInt().toFloat()
                            val explorerTotal = density.Y(22) + explorerWidth
                            val spacing = density.Y(12)
                            val gap = Dimensions.gap
                            // Fits only when both buttons plus a 12 spacing fit in maxWidth; for
                            // example labels totalling 300 px with 30 px spacing need a maxWidth
                            // of at least 330.
                            fits = copyTotal + spacing + explorerTotal <= maxWidth
                        } else {
                            // With no hash only the hash row is drawn, so a single row always
                            // fits.
                            fits = true
                        }
                        fitsOnOneLine = fits
                        composer.i0(fitsOnOneLine)
                    }
                    val singleRow = fitsOnOneLine as Boolean
                    composer.r(false)
                    val hashRow = X.e_2.b(1775892725, HashRowContent(3, label, values as () -> Unit), composer)
                    val modifier = b0.n_2.e
                    if (singleRow) {
                        composer.Y(-170458523)
                        val rowModifier = androidx.compose.foundation.layout.d.b(modifier, 1.0f)
                        val rowPolicy = y.N_2.a(y.j_2.e, b0.b_2.m0, composer, 54)
                        val keyHash = composer.P_3
                        val locals = composer.n()
                        val materialized = b0.a_2.c(composer, rowModifier)
                        val factory = A0.i.b
                        // Starts a reusable node; a new node is created only while the composer is
                        // inserting, otherwise the existing node is reused.
                        composer.c0()
                        if (composer.O) {
                            composer.m(factory)
                        } else {
                            composer.l0()
                        }
                        P.d.M(A0.i.e, composer, rowPolicy)
                        P.d.M(A0.i.d, composer, locals)
                        val setKeyHash = A0.i.f
                        // Key hash is written only on insert or when it differs from the stored
                        // one, avoiding redundant updates.
                        if (composer.O || composer.N() != keyHash) {
                            c_2.n(keyHash, composer, keyHash, setKeyHash)
                        }
                        P.d.M(A0.i.c, composer, materialized)
                        hashRow.invoke(composer, contentChanged)
                        composer.Y(110352104)
                        // The explorer button appears only when there is a hash to open.
                        if (hash != null) {
                            val tag = "tx-explorer" + label
                            composer.Y(110354894)
                            // The link action is remembered per uriHandler and hash so tapping
                            // always opens the current hash.
                            val linkChanged = composer.i(uriHandler) or composer.g(hash)
                            var openLink = composer.N()
                            if (linkChanged || openLink === empty) {
                                openLink = OpenLinkAction(uriHandler, hash, 1)
                                composer.i0(openLink)
                            }
                            composer.r(false)
                            IconLabelButton(6, 0, openLink as () -> Unit, composer, iconRes, "Explorer", tag)
                        }
                        // These three closes balance the inner group, the node started by c0 and
                        // the outer branch group, in that order.
                        composer.r(false)
                        composer.r(true)
                        composer.r(false)
                    } else {
                        composer.Y(-170132930)
                        val columnModifier = androidx.compose.foundation.layout.d.b(modifier, 1.0f)
                        val horizontal = b0.b_2.q0
                        val columnPolicy = y.s_2.a(y.j_2.c, horizontal, composer, 48)
                        val keyHash = composer.P_3
                        val locals = composer.n()
                        val materialized = b0.a_2.c(composer, columnModifier)
                        val factory = A0.i.b
                        composer.c0()
                        if (composer.O) {
                            composer.m(factory)
                        } else {
                            composer.l0()
                        }
                        val setPolicy = A0.i.e
                        P.d.M(setPolicy, composer, columnPolicy)
                        val setLocals = A0.i.d
                        P.d.M(setLocals, composer, locals)
                        val setKeyHash = A0.i.f
                        if (composer.O || composer.N() != keyHash) {
                            c_2.n(keyHash, composer, keyHash, setKeyHash)
                        }
                        val setModifier = A0.i.c
                        P.d.M(setModifier, composer, materialized)
                        // A nested box node reuses the column's factory and setters; its own key
                        // hash and locals are read fresh.
                        val boxModifier = androidx.compose.foundation.layout.d.b(modifier, 1.0f)
                        val boxPolicy = y.n_2.e(b0.b_2.e, false)
                        val boxKeyHash = composer.P_3
                        val boxLocals = composer.n()
                        val boxMaterialized = b0.a_2.c(composer, boxModifier)
                        composer.c0()
                        if (composer.O) {
                            composer.m(factory)
                        } else {
                            composer.l0()
                        }
                        P.d.M(setPolicy, composer, boxPolicy)
                        P.d.M(setLocals, composer, boxLocals)
                        if (composer.O || composer.N() != boxKeyHash) {
                            c_2.n(boxKeyHash, composer, boxKeyHash, setKeyHash)
                        }
                        P.d.M(setModifier, composer, boxMaterialized)
                        hashRow.invoke(composer, contentChanged)
                        // Closes the box node before the explorer button so the button sits in the
                        // column, not the box.
                        composer.r(true)
                        composer.Y(110361832)
                        if (hash != null) {
                            val tag = "tx-explorer" + label
                            composer.Y(110364622)
                            val linkChanged = composer.i(uriHandler) or composer.g(hash)
                            var openLink = composer.N()
                            if (linkChanged || openLink === empty) {
                                openLink = OpenLinkAction(uriHandler, hash, 2)
                                composer.i0(openLink)
                            }
                            composer.r(false)
                            IconLabelButton(6, 0, openLink as () -> Unit, composer, iconRes, "Explorer", tag)
                        }
                        composer.r(false)
                        composer.r(true)
                        composer.r(false)
                    }
                }
            }
        }
        // Every kind draws through the composer and returns Unit.
        return Unit
    }
}
