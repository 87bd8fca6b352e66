package app.swap

// r3-swap job (issue 19): Decision's kind, which no file names or describes. The plainest set for a
// slippage decision (bps, cap, auto, clamped): the token tier the decision was made for, the same
// tiers TokenClassifier weighs (stables 100, majors 300, other 1000).
enum class DecisionKind { STABLE, MAJOR, OTHER }
