package app.swap

// Decision's kind, which its callers neither name nor describe. The plainest set for a
// slippage decision (bps, cap, auto, clamped): the token tier the decision was made for, the same
// tiers TokenClassifier weighs (stables 100, majors 300, other 1000).
enum class DecisionKind { STABLE, MAJOR, OTHER }
