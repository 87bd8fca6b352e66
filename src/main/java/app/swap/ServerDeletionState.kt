package app.swap

/** Where the server half of a deletion stands. */
enum class ServerDeletionState {
    NOT_STARTED, WORKING, DONE, SKIPPED, REFUSED, INCOMPLETE, UNREACHABLE, NOT_RECOGNISED, NEVER_REACHED,
}

typealias DeletionPhase = ServerDeletionState
