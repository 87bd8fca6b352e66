package app.swap

/** The request was refused with [status] and [code]. */
data class Refused(val status: Int, val code: String) : RefusalResult<Nothing>
