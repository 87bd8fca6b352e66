package app.wallet

/**
 * Compose item lambda for a transaction list; variant picks the list shape and is fixed by which
 * constructor is used.
 */
class TxListItemContent : Function4<z.b_2, Int, P.q_2, Int, Unit> {
    private val variant: Int
    private val useModifier: Boolean
    private val session: Session
    private val items: P.R0_2
    private val scope: P.Y_2
    private val color: P.d0_2
    private val selection: P.R0_2

    constructor(
        useModifier: Boolean,
        session: Session,
        scope: P.Y_2,
        items: P.R0_2,
        color: P.d0_2,
        selection: P.R0_2,
    ) {
        this.variant = 0
        this.useModifier = useModifier
        this.session = session
        this.scope = scope
        this.items = items
        this.color = color
        this.selection = selection
    }

    constructor(
        useModifier: Boolean,
        session: Session,
        items: P.R0_2,
        scope: P.Y_2,
        color: P.d0_2,
        selection: P.R0_2,
    ) {
        this.variant = 1
        this.useModifier = useModifier
        this.session = session
        this.items = items
        this.scope = scope
        this.color = color
        this.selection = selection
    }

    override fun invoke(lazyScope: z.b_2, index: Int, composer: P.q_2, flags: Int) {
        if (variant == 0) {
            // Bits 1-2 of flags say whether lazyScope's change state is known; if not, ask the
            // composer and record 4 for changed or 2 for unchanged.
            var dirty = if (flags and 6 == 0) (if (composer.g(lazyScope)) 4 else 2) or flags else flags
            if (flags and 0x30 == 0) {
                // Bits 4-6 carry the same for index: 32 changed, 16 unchanged.
                dirty = dirty or (if (composer.e(index)) 32 else 16)
            }
            // 0x93 masks both parameter states plus bit 1; 146 means both unchanged with bit 1
            // clear, so when the composer allows skipping, the whole item is skipped.
            if (dirty and 0x93 == 146 && composer.E()) {
                composer.S()
            } else {
                val modifier = if (useModifier) z.b_2.a(lazyScope) else b0.n_2.e
                // Box layout node
                val measurePolicy = y.n_2.e(b0.b_2.e, false)
                val keyHash = composer.P_3
                val localMap = composer.n()
                val boxModifier = b0.a_2.c(composer, modifier)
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
                // Every entry of this list is cast to OrderInfo here, so a non-OrderInfo element
                // throws; index must be inside the list.
                val item = (items.value as List<*>)[index] as OrderInfo
                val time = color.h()
                composer.Y(-139024366)
                val changed = composer.i(session)
                // The click handler is rebuilt when session, scope or index changes; (dirty and
                // 0x70) == 32 is the "index changed" bit set above.
                val changed2 = changed or composer.g(scope) or ((dirty and 0x70) == 32)
                var action = composer.N()
                // P.l_2.a marks an empty remembered slot, so the first composition always creates
                // the handler.
                if (changed2 || action === P.l_2.a) {
                    action = ItemCheckAction(index, items, selection, session, scope)
                    composer.i0(action)
                }
                val onClick = action as () -> Unit
                composer.r(false)
                OrderCards.orderCard(session, item, time, onClick, composer, 0, 0)
                composer.r(true)
            }
        } else {
            var dirty = if (flags and 6 == 0) (if (composer.g(lazyScope)) 4 else 2) or flags else flags
            if (flags and 0x30 == 0) {
                dirty = dirty or (if (composer.e(index)) 32 else 16)
            }
            if (dirty and 0x93 == 146 && composer.E()) {
                composer.S()
            } else {
                // The list here may mix OrderInfo and TxRow; anything that is not OrderInfo is
                // cast to TxRow below and throws otherwise.
                val item = (items.value as List<*>)[index]
                val base = b0.n_2.e
                if (item is OrderInfo) {
                    // Each branch opens its own group with a distinct key and closes it with
                    // r(false), keeping the slot table aligned when an item's type changes.
                    composer.Y(1006719075)
                    val modifier = if (useModifier) z.b_2.a(lazyScope) else base
                    // Box layout node
                    val measurePolicy = y.n_2.e(b0.b_2.e, false)
                    val keyHash = composer.P_3
                    val localMap = composer.n()
                    val boxModifier = b0.a_2.c(composer, modifier)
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
                    val order = item
                    val time = color.h()
                    composer.Y(-139000636)
                    val changed = composer.i(session)
                    // The handler captures the order itself, so it is rebuilt when that order
                    // object changes, not when its index does.
                    val changed2 = changed or composer.g(scope) or composer.i(order)
                    var action = composer.N()
                    if (changed2 || action === P.l_2.a) {
                        action = OrderAction(order, selection, session, scope)
                        composer.i0(action)
                    }
                    val onClick = action as () -> Unit
                    composer.r(false)
                    OrderCards.orderCard(session, order, time, onClick, composer, 0, 0)
                    composer.r(true)
                    // Closes the group opened with key 1006719075; the r(true) before it closes
                    // the Box node.
                    composer.r(false)
                } else {
                    composer.Y(1143757901)
                    TxViews.txRowCard(
                        session,
                        item as TxRow,
                        if (useModifier) z.b_2.a(lazyScope) else base,
                        color.h(),
                        composer,
                        0,
                        0
                    )
                    composer.r(false)
                }
            }
        }
    }
}
