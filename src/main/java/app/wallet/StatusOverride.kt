package app.wallet

/** data3 job (issue 19): Session.overrideState's value; SumBalancesAction resets it to None. */
enum class StatusOverride { None }
