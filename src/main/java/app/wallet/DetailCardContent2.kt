/*
 * Renders one of two row contents, chosen by which constructor built the object: a biometric key
 * for a PIN pad row, or the list of labelled detail rows for a transaction card. Both constructors
 * fill the same untyped slots, and content casts them back according to variant, so each slot's
 * type depends on the constructor used. The object is called as a composable row lambda through
 * invoke, which runs content in the current composition with the caller's flags.
 */
package app.wallet

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import android.view.View

/**
 * Slots are shared by both variants: target holds a TxRow or a View, summary a TxStatus or
 * VaultStore, label a String or Context, hint a String or Session, fee a DetailRow? or the unlock
 * MutableState<String>, and networkFee a FeeText? or the biometric MutableState<Boolean>.
 */
internal class DetailCardContent2 : Function3<Any, Composer, Int, Unit> {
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
        // Variant 1 selects the transaction detail rows branch, whose casts expect these argument
        // types.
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
        fee: MutableState<String>,
        networkFee: MutableState<Boolean>,
    ) {
        // Variant 0 selects the biometric key branch, whose casts expect these argument types.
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
     * The wrapper lambda is invoked with a changed mask of 0, while content still receives the
     * caller's flags for its own skip check.
     */
    override fun invoke(scope: Any, composer: Composer, flags: Int) =
        (@Composable { content(scope, flags) } as (Composer, Int) -> Unit)(composer, 0)

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun content(scope: Any, flags: Int) {
        val composer = currentComposer
        if (variant == 0) {
            val session = hint as Session
            val rowScope = scope as RowScope
            val vault = summary as VaultStore
            // When bits 1 and 2 of flags are clear, the row scope's change state is merged in: 4
            // if it changed, else 2. For example, flags 16 with an unchanged scope gives 18.
            val dirty = if (flags and 6 == 0) flags or (if (composer.changed(rowScope)) 4 else 2) else flags
            // Skips only when bits 1 and 4 are set, bit 0 is clear and the composer allows
            // skipping. A dirty value of 18 skips, while 20 from a changed scope recomposes.
            if (dirty and 0x13 == 18 && composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
            val base = Modifier
            if (bioEnabled) {
                val tagged = with(rowScope) { base.weight(1.0f) }.height(80.dp)
                    .background(Color.White.copy(alpha = 0.06f), RoundedCornerShape(14.dp))
                    .testTag("unlock-bio")
                // The click handler is rebuilt when the view, vault, context or session instance
                // changes, or when nothing is remembered yet; the two MutableStates are not part
                // of this check.
                val changed = composer.changedInstance(target as View) or composer.changedInstance(vault) or
                    composer.changedInstance(label as Context) or composer.changedInstance(session)
                val view = target as View
                val context = label as Context
                val unlockState = fee as MutableState<String>
                val bioState = networkFee as MutableState<Boolean>
                var onClick = composer.rememberedValue()
                if (changed || onClick === Composer.Empty) {
                    onClick = BiometricAction(view, vault, context, session, unlockState, bioState)
                    composer.updateRememberedValue(onClick)
                }
                val clickAction = onClick as () -> Unit
                val clickable = tagged.clickable(onClick = clickAction)
                // Same object as bioState, read as a State so its value during composition drives
                // the tint below.
                val bioJustEnabled: State<Boolean> = networkFee as MutableState<Boolean>
                // Box layout node
                Box(clickable, contentAlignment = Alignment.Center) {
                val icon = painterResource(2131230864)
                val iconModifier = base.size(30.dp)
                // The tint is the warning colour only when both the stored "bio" preference
                // (default false) and the state flag are false; if either is true, it is the
                // success colour.
                val color = if (!vault.prefs.getBoolean("bio", false) && !(bioJustEnabled.value as Boolean)) {
                    Color(ColorConstants.WARNING_COLOR.toULong())
                } else {
                    Color(ColorConstants.SUCCESS_COLOR.toULong())
                }
                Image(icon, "Fingerprint", iconModifier, colorFilter = ColorFilter.tint(color, BlendMode.SrcIn))
                }
            } else {
                // Without biometrics, an empty Spacer takes the same weight of 1, so the slot
                // keeps its share of the row.
                Spacer(with(rowScope) { base.weight(1.0f) })
            }
            return
        }
        val row = target as TxRow
        // Variant 1 skips when bit 4 of flags is set, bit 0 is clear and the composer allows
        // skipping, for example flags 16.
        if (flags and 17 == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val kind = row.kind
        val state = summary as TxStatus
        val labelText = label as String
        val network = hint as String
        val hasFee = fee != null
        val date = WalletUtils2.formatDate(row.time)
        val feeText = networkFee as FeeText?
        val highlightFee = if (row.dir == "out" && row.status != "pending") 1 else 0
        val list = mutableListOf<DetailRowModel>()
        // Status always comes first, with the status's own label and tone.
        list.add(DetailRowModel("Status", state.label, state.tone))
        // An Action row appears for the approve and call kinds, and for every kind when fee is
        // null; any other kind with a non-null fee gets none.
        if (kind == "approve" || kind == "call" || !hasFee) {
            val action = actionLabel(kind, labelText, bioEnabled)
            list.add(DetailRowModel("Action", action))
        }
        // Network is listed only when fee is null.
        if (!hasFee) {
            list.add(DetailRowModel("Network", network))
        }
        // The Date row is left out when formatDate returns an empty string.
        if (date.length > 0) {
            list.add(DetailRowModel("Date", date))
        }
        // The fee row is added last and carries its sub text and the "tx-fee" tag.
        if (feeText != null) {
            val feeValue = feeText.value
            val feeColor = if (highlightFee != 0) ColorConstants.PRIMARY_COLOR else ColorConstants.SECONDARY_COLOR
            val feeSub = feeText.sub
            list.add(DetailRowModel("Network fee", feeValue, Color(feeColor.toULong()), feeSub, "tx-fee"))
        }
        // Rows render in the order they were added above.
        DetailCards.rows(list)
    }
}
