/*
 * Reacts to each pager state and decides whether to re-centre on the active slot, try switching to
 * a newly chosen slot, or refuse and snap back. emit prunes the shared hold list and compares the
 * incoming PagerView with the one stored in state. It then derives a single action, stores the new
 * view and runs the action. Whenever a switch is refused, busy is set and attempts is incremented.
 */
package app.wallet

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Follows the pager's view state. When the user settles on another item it
 * checks that item, asks again while holds are still pending, or scrolls back
 * to the active item. The last settled view is remembered in [state].
 */
class ScanStateCollector(
    val state: MutableState<Any?>,
    val navigator: Session,
    val actions: VaultStore,
    val validator: PagerState,
    val busy: MutableState<Boolean>,
    val attempts: MutableIntState,
) : FlowCollector<PagerView> {
    override suspend fun emit(view: PagerView) {
        val holds = PendingTransactions.items
        // Finished entries are removed from the shared list itself, so every other reader of
        // PendingTransactions.items sees the pruned list.
        holds.removeAll { it.isFinished }
        val noHolds = holds.isEmpty()
        val previous = state.value as PagerView?
        val page = view.settledPage
        val activeId = view.activeId
        val slotIds = view.slotIds
        val scrolling = view.scrolling
        // While the pager is scrolling, nothing happens and the stored view is left untouched.
        val action: Any = if (!scrolling) {
            val size = slotIds.size
            val activePage = pageIndexOf(activeId, slotIds)
            // This is a user swipe. Take slots [a, b, c] with a active and a previous settled page
            // of 0: a new page of 2 yields CheckItem(c) with no holds and PROMPT with any. Page 3
            // is past the last slot and does nothing.
            if (previous != null && page != previous.settledPage) {
                if (page >= 0 && page <= size) {
                    // The page after the last item and the active item itself need no action.
                    val target: Any = if (page == slotIds.size) {
                        PagerSignal.END
                    } else {
                        val id = slotIds.getOrNull(page)
                        if (id == null || id == activeId) {
                            PagerSignal.SAME
                        } else if (!noHolds) {
                            PagerSignal.BLOCKED
                        } else {
                            ItemAt(id)
                        }
                    }
                    if (target is ItemAt) {
                        CheckItem(target.id)
                    } else if (target == PagerSignal.BLOCKED) {
                        PagerSignal.PROMPT
                    } else {
                        if (target != PagerSignal.SAME && target != PagerSignal.END) {
                            throw NoWhenBranchMatchedException()
                        }
                        PagerSignal.IDLE
                    }
                } else {
                    // A page outside 0..size is pulled back to the active slot.
                    Follow(activePage)
                }
            } else if ((previous == null || previous.slotIds != slotIds || previous.activeId != activeId) &&
                page != activePage
            ) {
                // A new slot list or active id also re-centres the pager when it sits away from
                // the active slot.
                Follow(activePage)
            } else {
                PagerSignal.IDLE
            }
        } else {
            PagerSignal.IDLE
        }
        if (!scrolling) {
            // The view is stored before the action runs, so scrollAndRemember patches this view
            // rather than the previous one.
            state.value = view
        }
        if (action != PagerSignal.IDLE) {
            if (action is Follow) {
                scrollAndRemember(validator, state, action.page)
            } else if (action is CheckItem) {
                // Results 0 and 1 keep the new page. Result 2 counts as a refusal and snaps back,
                // while 3 snaps back without counting.
                when (switchToSlot(navigator, actions, action.id).ordinal) {
                    0, 1 -> Unit
                    2 -> {
                        busy.value = true
                        attempts.intValue = attempts.intValue + 1
                        scrollToActive(view, validator, state)
                    }
                    3 -> scrollToActive(view, validator, state)
                    else -> throw NoWhenBranchMatchedException()
                }
            } else {
                if (action != PagerSignal.PROMPT) {
                    throw NoWhenBranchMatchedException()
                }
                busy.value = true
                attempts.intValue = attempts.intValue + 1
                scrollToActive(view, validator, state)
            }
        }
    }

    companion object {
        /** Scrolls to [page] and, if that succeeded, records it as the settled page. */
        @JvmStatic
        suspend fun scrollAndRemember(pager: PagerState, state: MutableState<Any?>, page: Int) {
            if (animateToPage(pager, page)) {
                val current = state.value as PagerView?
                state.value = if (current != null) {
                    PagerView(current.slotIds, current.activeId, page, current.scrolling)
                } else {
                    null
                }
            }
        }

        @JvmStatic
        suspend fun scrollToActive(view: PagerView, pager: PagerState, state: MutableState<Any?>) {
            scrollAndRemember(pager, state, pageIndexOf(view.activeId, view.slotIds))
        }
    }
}
