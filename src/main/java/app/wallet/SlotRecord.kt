package app.wallet

// One saved wallet slot: name, signing account index, and seed phrase.
data class SlotRecord(
    val name: String,
    val account: Int,
    val phrase: String
) {
    /**
     * Uses the same three fields as equals, so equal records hash equally.
     */
    override fun hashCode(): Int = (name.hashCode() * 31 + phrase.hashCode()) * 31 + account.hashCode()

    // Leaves the phrase out.
    override fun toString(): String = "SlotRecord(name=$name, account=$account)"
}
