package app.wallet

// Actions (issue 19): the wallet pager's view as ScanStateCollector follows it and ActionDispatcher2
// kind 17 builds it (PagerModel's wallet ids and active id, the pager's settled page and whether
// it scrolls), and the steps ScanStateCollector decides on.

/** What the wallet pager shows: the wallet ids, the active one, the settled page, a scroll in progress. */
data class PagerViewState(val slotIds: List<String>, val activeId: String, val settledPage: Int, val scrolling: Boolean)

/** A settled page's outcome that needs no wallet id: past the last wallet, the active one, blocked by a pending send, the prompt it raises, nothing to do. */
enum class PagerSignal { END, SAME, BLOCKED, PROMPT, IDLE }

/** The pager settled on wallet [id]. */
class ItemAt(val id: String)

/** Wallet [id] is to be switched to. */
class CheckItem(val id: String)

/** The pager is to follow [page]. */
class FollowPage(val page: Int)
