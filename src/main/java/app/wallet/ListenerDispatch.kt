/*
 * With kind 0 to 8, reads the item at the numeric argument and returns null. With any other kind,
 * calls every item in order as a one-argument function with the argument and returns Unit.
 */
package app.wallet

class ListenerDispatch(
    private val items: List<Any?>,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0, 1, 2, 3, 4, 5, 6, 7, 8 -> {
                // Reads the item at the given index; no value is produced
                items[(arg as Number).toInt()]
            }
            else -> {
                for (i in items.indices) {
                    @Suppress("UNCHECKED_CAST")
                    (items[i] as (Any?) -> Any?)(arg)
                }
                return Unit
            }
        }
        return null
    }
}
