package app.wallet

import androidx.compose.runtime.Composable

/** The profile screen's sections between Currency and Log out. */
object ProfileSections {
    /**
     * Interim (settings job): the privacy-policy and delete-data rows (DeleteDataEntry in
     * DeleteDataScreen.kt, the delete-data job) show here once that file compiles.
     */
    @Suppress("UNUSED_PARAMETER")
    @Composable
    fun Content(session: Session) = Unit
}
