package app.wallet

// The tone of a ChangeLine; nothing names its constants,
// so it takes the plainest set: up, down or flat.
enum class Trend { UP, DOWN, FLAT }
