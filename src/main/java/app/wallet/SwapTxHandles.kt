/*
 * Groups one swap's mutable Compose states for progress, the transaction and failure text so they
 * can be passed around together.
 */
package app.wallet

import androidx.compose.runtime.MutableState

internal data class SwapTxHandles(
    val swapping: MutableState<Boolean>,
    val confirming: MutableState<Boolean>,
    val swapTxState: MutableState<String>,
    val swapTxHash: MutableState<String>,
    val swapFailReason: MutableState<String>,
    val refusalNote: MutableState<String>,
)
