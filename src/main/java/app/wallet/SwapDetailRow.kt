package app.wallet

/** One label/value row of swap details, with an optional small [tag]. */
internal data class SwapDetailRow(
    val label: String,
    val value: String,
    val labelTone: Tone = Tone.Secondary,
    val valueTone: Tone = Tone.Secondary,
    val strong: Boolean = false,
    val tag: String = ""
)
