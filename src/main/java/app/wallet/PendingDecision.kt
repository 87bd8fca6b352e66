package app.wallet

/** A decision still waiting on an id, with its verdict. */

data class PendingDecision(val id: String, val verdict: Verdict)
