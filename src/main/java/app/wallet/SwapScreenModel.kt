package app.wallet

/**
 * A value the confirm-swap screen's ScanScreenKt.ConfirmSwap (ContentComposable) takes; nothing
 * reads anything from it, so it holds nothing.
 */
class SwapScreenModel
