package app.swap

/** Where a swap order stands, as SwapApi.parseSwapStatus reads the provider's status. */
enum class SwapState {
    CREATED, SOURCE_SUBMITTED, SOURCE_CONFIRMED, DESTINATION_SUBMITTED, COMPLETED,
    IN_FLIGHT, REFUND_PENDING, REFUNDED, FAILED, UNKNOWN,
}
