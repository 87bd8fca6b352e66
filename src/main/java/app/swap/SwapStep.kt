/*
 * Describes one swap step, with its own hash and text form.
 */
package app.swap

data class SwapStep(
    val count: Int?,
    val stepId: String,
    val status: String,
    val detail: String?,
) {
    /**
     * Only these three exact, case-sensitive status strings make a step terminal.
     */
    val isTerminal: Boolean get() = status in setOf("done", "unrecallable", "skipped")

    // Hash and text follow the order id, status, count, detail.
    override fun hashCode(): Int {
        var result = stepId.hashCode()
        result = 31 * result + status.hashCode()
        // A null count or detail adds 0 to the hash.
        result = 31 * result + (count?.hashCode() ?: 0)
        result = 31 * result + (detail?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "Step(id=$stepId, status=$status, count=$count, detail=$detail)"
}
