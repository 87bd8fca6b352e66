package app.analytics

import java.util.concurrent.atomic.AtomicLong

/** Holder whose [c] a failure listener (HeaderReader.onFailure) sets to its stored long. */
class L_2 {
    @JvmField
    val c = AtomicLong()
}
