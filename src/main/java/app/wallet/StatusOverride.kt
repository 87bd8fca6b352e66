package app.wallet

/** Session.overrideState's value; SumBalancesAction resets it to None. */
enum class StatusOverride { None }
