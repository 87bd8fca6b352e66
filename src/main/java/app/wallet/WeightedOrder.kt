package app.wallet

/** An order together with a flag and a numeric weight. */
class WeightedOrder(order: OrderInfo, reversed: Boolean, weight: Double) : WalletItem() {
    /**
     * Fields are assigned in init, so all three are set before the object can be used.
     */
    val order: OrderInfo

    val reversed: Boolean

    val weight: Double

    init {
        this.order = order
        this.reversed = reversed
        this.weight = weight
    }
}
