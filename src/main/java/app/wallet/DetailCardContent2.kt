package app.wallet

import android.content.Context
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import android.view.View

/**
 * Fields are shared between two unrelated layouts; their types depend on variant, and invoke casts
 * them back accordingly.
 */
class DetailCardContent2 : Function3<Any, P.q_2, Int, Unit> {
    private var variant: Int
    private var bioEnabled: Boolean
    private var target: Any?
    private var summary: Any?
    private var label: Any?
    private var hint: Any?
    private var fee: Any?
    private var networkFee: Any?

    // Rows of a transaction's detail card
    constructor(
        row: TxRow,
        bioEnabled: Boolean,
        state: TxStatus,
        label: String,
        hint: String,
        fee: DetailRow?,
        networkFee: FeeText?,
    ) {
        this.variant = 1
        this.bioEnabled = bioEnabled
        this.target = row
        this.summary = state
        this.label = label
        this.hint = hint
        this.fee = fee
        this.networkFee = networkFee
    }

    // Biometric key of the PIN pad
    constructor(
        bioEnabled: Boolean,
        row: View,
        vault: VaultStore,
        context: Context,
        session: Session,
        fee: P.Y_2,
        networkFee: P.Y_2,
    ) {
        this.variant = 0
        this.bioEnabled = bioEnabled
        this.target = row
        this.summary = vault
        this.label = context
        this.hint = session
        this.fee = fee
        this.networkFee = networkFee
    }

    /**
     * Variant 0 draws the biometric key, any other variant the transaction detail rows.
     */
    override fun invoke(scope: Any, composer: P.q_2, flags: Int) {
        if (variant == 0) {
            val session = hint as Session
            val rowScope = scope as y.P_2
            val vault = summary as VaultStore
            val dirty = if (flags and 6 == 0) flags or (if (composer.g(rowScope)) 4 else 2) else flags
            // 0x13 with value 18 means rowScope is unchanged and bit 1 is clear, so the key may be
            // skipped.
            if (dirty and 0x13 == 18 && composer.E()) {
                composer.S()
                return
            }
            val base = b0.n_2.e
            if (bioEnabled) {
                composer.Y(1850758716)
                val tagged = androidx.compose.ui.platform.a_2.a(
                    androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.d.d(y.P_2.b(rowScope, base, 1.0f), 80f),
                        i0.w_2.b(0.06f, i0.w_2.c),
                        AppTheme.BUTTON_SHAPE
                    ),
                    "unlock-bio"
                )
                composer.Y(1850765016)
                // The click handler is rebuilt when the view, vault, context or session changes;
                // the two state holders are captured as they are.
                val changed = composer.i(target as View) or composer.i(vault) or
                    composer.i(label as Context) or composer.i(session)
                val view = target as View
                val context = label as Context
                val unlockState = fee as P.Y_2
                val bioState = networkFee as P.Y_2
                var onClick = composer.N()
                if (changed || onClick === P.l_2.a) {
                    onClick = BiometricAction(view, vault, context, session, unlockState, bioState)
                    composer.i0(onClick)
                }
                val clickAction = onClick as () -> Unit
                composer.r(false)
                val clickable = androidx.compose.foundation.a_2.e(tagged, false, null, null, clickAction, 7)
                val bioJustEnabled: P.R0_2 = networkFee as P.Y_2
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
                val icon = n8.k_2.W(2131230864, 0, composer)
                val iconModifier = androidx.compose.foundation.layout.d.i(base, 30f)
                // The icon shows as enabled either when the stored "bio" preference is set or when
                // the state from networkFee is true; with neither, it takes the warning color.
                val color = if (!vault.prefs.getBoolean("bio", false) && !(bioJustEnabled.value as Boolean)) {
                    AppTheme.WARNING_COLOR
                } else {
                    AppTheme.SUCCESS_COLOR
                }
                // On API 29 and above the blend-mode filter is used; older versions fall back to
                // PorterDuffColorFilter with the mapped mode.
                val colorFilter: ColorFilter = if (Build.VERSION.SDK_INT >= 29) {
                    i0.p_2.a.a(color, 5)
                } else {
                    val argb = i0.O_2.x(color)
                    val mode: PorterDuff.Mode = i0.O_2.A(5)
                    PorterDuffColorFilter(argb, mode)
                }
                m9.e_2.a(icon, "Fingerprint", iconModifier, null, null, 0.0f, i0.o_2(color, 5, colorFilter), composer, 432, 56)
                composer.r(true)
                composer.r(false)
            } else {
                composer.Y(1850805497)
                // With biometrics off, an empty weighted spacer fills the slot so the pad keeps
                // its layout.
                y.c_2.b(composer, y.P_2.b(rowScope, base, 1.0f))
                composer.r(false)
            }
            return
        }
        val row = target as TxRow
        // Bit 1 is skipped when clear and the composer allows it; flags is read directly since
        // this branch has no parameter to compare.
        if (flags and 17 == 16 && composer.E()) {
            composer.S()
            return
        }
        val kind = row.kind
        val state = summary as TxStatus
        val labelText = label as String
        val network = hint as String
        val hasFee = fee != null
        val date = DateText.format(row.timestamp)
        val feeText = networkFee as FeeText?
        val highlightFee = if (row.outgoing && row.status != "pending") 1 else 0
        val list = R3.g_2.o()
        list.add(DetailRowModel("Status", state.label, state.tone, 8))
        // The Action row shows for approve and call transactions, and for all of them when no fee
        // row was passed.
        if (kind == "approve" || kind == "call" || !hasFee) {
            val action = TxViews.actionLabel(kind, labelText, bioEnabled)
            list.add(DetailRowModel("Action", action, 0L, 28))
        }
        if (!hasFee) {
            list.add(DetailRowModel("Network", network, 0L, 28))
        }
        // The Date row is left out when formatting the timestamp gives an empty string.
        if (date.length > 0) {
            list.add(DetailRowModel("Date", date, 0L, 28))
        }
        if (feeText != null) {
            val feeValue = feeText.value
            val feeColor = if (highlightFee != 0) ColorConstants.PRIMARY_COLOR else ColorConstants.SECONDARY_COLOR
            val feeSub = feeText.sub
            list.add(DetailRowModel(feeColor, "Network fee", feeValue, feeSub, "tx-fee"))
        }
        DetailCards.rows(R3.g_2.h(list), composer, 0)
    }
}
