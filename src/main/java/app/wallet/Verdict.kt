package app.wallet

// The verdict a PendingDecision waits with; nothing names
// its constants, so it takes the plainest set.
enum class Verdict { APPROVE, REJECT }
