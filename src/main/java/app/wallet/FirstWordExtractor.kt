/*
 * Reports the trimmed text's first whitespace-separated word with the stored index; reports
 * nothing if the source or its text is null.
 */
package app.wallet

internal class FirstWordExtractor(
    private val source: TextSource,
    private val callback: (Int, String) -> Unit,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        val text = source.get()?.text?.trim() ?: return
        callback(index, text.split(Regex("\\s+")).firstOrNull().orEmpty())
    }
}
