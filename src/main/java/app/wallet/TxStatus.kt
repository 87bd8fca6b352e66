/*
 * Pairs a status label with the Color it is shown in. Equality and hashing use both, so one label
 * in two tones gives two distinct values.
 */
package app.wallet

import androidx.compose.ui.graphics.Color

internal data class TxStatus(
    val label: String,
    val tone: Color,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TxStatus) return false
        if (label != other.label) return false
        if (tone != other.tone) return false
        return true
    }

    override fun hashCode(): Int =
        31 * label.hashCode() + tone.hashCode()

    override fun toString(): String =
        "TxStatus(label=" + label + ", tone=" + tone + ")"
}
