/*
 * Returns wall-clock milliseconds as a Function0, shared through the CLOCK instance.
 */
package app.wallet

internal class CurrentTimeFunction : Function0<Long> {
    override fun invoke(): Long = System.currentTimeMillis()

    companion object {
        @JvmField
        val CLOCK = CurrentTimeFunction()
    }
}
