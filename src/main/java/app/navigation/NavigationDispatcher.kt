package app.navigation

// The receiver of DispatchingAction kinds 14 and 15; its callers say no more than that it
// dispatches.
interface NavigationDispatcher {
    fun dispatch()
}
