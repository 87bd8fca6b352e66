package app.wallet

/**
 * Written for ContentComposable (sheets job, round 3): the confirm-swap screen's ScanScreenKt.ConfirmSwap
 * takes one, but no file of the first commit defines the type or reads anything from it, so it
 * holds nothing.
 */
class SwapOptions
