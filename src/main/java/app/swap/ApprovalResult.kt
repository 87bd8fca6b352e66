package app.swap

/** The user's answer to a deletion approval: none yet ([Idle]) or [Approve] with a code. */
sealed interface ApprovalResult {
    data object Idle : ApprovalResult
}
