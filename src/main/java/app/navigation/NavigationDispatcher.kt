package app.navigation

// rest job (round 5): the receiver of DispatchingAction kinds 14 and 15; no file of the first commit
// defines it, and nothing says more than that it dispatches.
interface NavigationDispatcher {
    fun dispatch()
}
