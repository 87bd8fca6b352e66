package app.swap

/** How far a data deletion request got, as its stored receipt records it. */
enum class DeletionStage { REQUESTED, SERVER_DONE }
