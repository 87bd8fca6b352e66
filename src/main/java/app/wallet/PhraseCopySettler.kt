/*
 * A stateless function object whose invocation calls settlePhraseCopyInBackground.
 */
package app.wallet

internal object PhraseCopySettler : () -> Unit {
    override fun invoke() {
        settlePhraseCopyInBackground()
    }
}
