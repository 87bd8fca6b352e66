/*
 * Blocks the calling thread for a numeric millisecond count.
 */
package app.wallet

object SleepReference : Function1<Any, Any> {
    override fun invoke(millis: Any): Any = Thread.sleep((millis as Number).toLong())

}
