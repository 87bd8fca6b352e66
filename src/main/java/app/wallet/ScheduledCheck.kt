package app.wallet

/** A check that is due until it starts (startedAt, epoch millis, 0 before) or its condition holds. */
class ScheduledCheck(@JvmField var startedAt: Long = 0L, @JvmField val condition: (() -> Any?)? = null)
