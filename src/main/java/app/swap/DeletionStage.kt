package app.swap

/** The stage a stored deletion receipt records. */
enum class DeletionStage { REQUESTED, SERVER_DONE }

typealias ReceiptStage = DeletionStage
typealias DeletionStatus = DeletionStage
