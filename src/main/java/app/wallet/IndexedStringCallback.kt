/*
 * Binds a fixed index so a two-argument callback can be used where a single-string callback is
 * expected.
 */
package app.wallet

internal class IndexedStringCallback(
    private val callback: (Int, String) -> Unit,
    private val index: Int,
) : (String) -> Unit {
    override fun invoke(value: String) = callback(index, value)
}
