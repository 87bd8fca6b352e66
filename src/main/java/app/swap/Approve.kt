package app.swap

/**
 * The user approved. Carries an authorization [code].
 *
 * @param code authorization code.
 */
data class Approve(val code: String) : ApprovalResult
