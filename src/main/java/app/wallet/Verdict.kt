package app.wallet

// Types job (round 3): the verdict a PendingDecision waits with; no file of the first commit names
// its constants, so it takes the plainest set.
enum class Verdict { APPROVE, REJECT }
