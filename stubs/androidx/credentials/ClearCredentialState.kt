// Stand-in for androidx.credentials.CredentialManager.clearCredentialState (Google's Maven repository
// only), beside the sign-in service stand-in in CredentialManager.kt: that service keeps no sign-in
// state for the app, so clearing it completes at once.
package androidx.credentials

@Suppress("UNUSED_PARAMETER", "RedundantSuspendModifier")
suspend fun CredentialManager.clearCredentialState(request: ClearCredentialStateRequest) = Unit
