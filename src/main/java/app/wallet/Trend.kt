package app.wallet

// Types job (round 3): the tone of a ChangeLine; no file of the first commit names its constants,
// so it takes the plainest set: up, down or flat.
enum class Trend { UP, DOWN, FLAT }
