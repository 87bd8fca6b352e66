/*
 * Turns a deletion's progress into the Delete data screen's wording and names its steps. title and
 * summary branch first on progress.server. Only DONE and SKIPPED go on to progress.local, and only
 * NOT_STARTED and REFUSED read progress.code. Both functions are when expressions over every enum
 * entry, so a new ServerDeletionState or PhoneErasureState fails to compile until both handle it.
 * label and localLabel map known step ids to fixed names. Any other id has its underscores turned
 * to spaces and goes through capitalize.
 */
package app.labels

import app.swap.DeletionProgress
import app.swap.PhoneErasureState
import app.swap.ServerDeletionState
import app.wallet.capitalize

/** The words the Delete data screen uses for a deletion's progress and for each of its steps. */
object StepLabels {
    /** The progress card's headline. */
    fun title(progress: DeletionProgress): String = when (progress.server) {
        // The headline stays the same whatever the code; only summary tells a save failure apart
        // from other early failures.
        ServerDeletionState.NOT_STARTED -> "Not started"
        ServerDeletionState.WORKING -> "Deleting on Tallo servers\u2026"
        // A skipped server half reads the same as a finished one until the phone is erased. Server
        // SKIPPED with local DONE gives the phone-only headline, and server DONE with local DONE
        // gives the all-deleted one.
        ServerDeletionState.DONE, ServerDeletionState.SKIPPED -> when (progress.local) {
            PhoneErasureState.WORKING -> "Erasing this phone\u2026"
            PhoneErasureState.DONE ->
                if (progress.server == ServerDeletionState.DONE) "Everything is deleted" else "This phone is erased"
            PhoneErasureState.INCOMPLETE -> "This phone is not fully erased"
            // WAITING means the server half has ended and the phone's erasure has not begun.
            PhoneErasureState.WAITING -> "Tallo servers are done"
        }
        ServerDeletionState.REFUSED -> "The request was refused"
        ServerDeletionState.INCOMPLETE -> "The deletion is not finished"
        ServerDeletionState.UNREACHABLE -> "Tallo servers could not be reached"
        ServerDeletionState.NOT_RECOGNISED -> "Tallo does not recognise this installation"
        ServerDeletionState.NEVER_REACHED -> "The request never reached Tallo"
    }

    /** What the progress means for the user; blank when there is nothing to say. */
    fun summary(progress: DeletionProgress): String = when (progress.server) {
        // An empty code yields a blank summary and the code not_started a save failure. Any other
        // code, say timeout, yields the generic failure message.
        ServerDeletionState.NOT_STARTED -> when (progress.code) {
            "" -> ""
            "not_started" -> "The request could not be saved on this phone, so nothing was sent. Try again."
            else -> "Something went wrong before the deletion started. Nothing was deleted. Try again."
        }
        ServerDeletionState.WORKING -> "Tallo servers are deleting what they hold about this installation. Keep the app open."
        // This is the same split as in title, but here DONE and SKIPPED share every sentence.
        ServerDeletionState.DONE, ServerDeletionState.SKIPPED -> when (progress.local) {
            PhoneErasureState.WORKING -> "Wallets, settings and caches are being erased from this phone."
            PhoneErasureState.DONE -> "Nothing of Tallo is left on this phone."
            PhoneErasureState.INCOMPLETE -> "Some of this phone's data could not be erased. Try the rest again."
            PhoneErasureState.WAITING -> "This phone still has to be erased."
        }
        // refusal maps three known codes to advice. Any other code is shown in parentheses after
        // the refusal, and a blank one ends the sentence with a bare period.
        ServerDeletionState.REFUSED -> refusal(progress.code)
        ServerDeletionState.INCOMPLETE -> "Tallo servers did not finish yet. Try again in a moment; nothing is deleted twice."
        ServerDeletionState.UNREACHABLE -> "Check the connection and try again. The request stays on this phone until it is finished."
        ServerDeletionState.NOT_RECOGNISED -> "Tallo servers hold nothing they can link to this installation. This phone can still be erased."
        ServerDeletionState.NEVER_REACHED -> "Tallo servers never received the request, so nothing was deleted there. Start over to send a new one."
    }

    /** The refusal's message for its [code]. */
    private fun refusal(code: String): String = when (code) {
        "invalid_code" -> "That approval code is not valid. Check the code the website shows and enter it again."
        "rate_limited" -> "Too many tries in a short time. Wait a moment, then try again."
        "confirm_required" -> "The request was not confirmed with DELETE."
        else -> "Tallo servers refused the request" + if (code.isBlank()) "." else " ($code)."
    }

    /** The name of a server step. */
    fun label(stepId: String): String = when (stepId) {
        "support" -> "Support messages"
        "push" -> "Notification registration"
        "events" -> "Usage events"
        else -> capitalize(stepId.replace('_', ' '))
    }

    /** The name of one of the phone's own erasure steps. */
    fun localLabel(id: String): String = when (id) {
        "session" -> "Open wallet session"
        "push" -> "Notification token"
        "analytics" -> "Analytics data"
        "passkeys" -> "Passkey sign-in state"
        "vault" -> "Wallets and recovery phrases"
        "prefs" -> "Settings and history"
        "files" -> "Caches and files"
        else -> capitalize(id.replace('_', ' '))
    }
}
