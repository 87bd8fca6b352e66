package app.wallet

import androidx.compose.runtime.Composable

/** The profile screen's sections between Currency and Log out. */
object ProfileSections {
    /** The privacy-policy and delete-data rows (DeleteDataEntry in DeleteDataScreen.kt). */
    @Composable
    fun Content(session: Session) = DeleteDataEntry(session)
}
