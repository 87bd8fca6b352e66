package app.wallet

// The steps ScanStateCollector decides on when the wallet pager settles.

/** A settled page's outcome that needs no wallet id: past the last wallet, the active one, blocked by a pending send, the prompt it raises, nothing to do. */
enum class PagerSignal { END, SAME, BLOCKED, PROMPT, IDLE }

/** The pager settled on wallet [id]. */
class ItemAt(val id: String)

/** Wallet [id] is to be switched to. */
class CheckItem(val id: String)
