package app.wallet

// The wipe steps DispatchingAction kind 5 runs one by one.
// Kinds 0 to 6 are DataWiper's seven steps in buildWipeSteps' order.
class WalletAction2(private val wiper: DataWiper, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        // Any kind outside 0 to 5, negative kinds included, runs eraseFiles.
        when (kind) {
            0 -> wiper.sessionHandle.endSession()
            1 -> wiper.dropPushToken(wiper.context)
            2 -> wiper.resetAnalytics(wiper.context)
            3 -> wiper.clearSignInState(wiper.context)
            4 -> wiper.eraseVault(wiper.context, wiper.vault)
            5 -> wiper.erasePreferences(wiper.context)
            else -> wiper.eraseFiles(wiper.context)
        }
        // Always returns Unit; a step's own return value is discarded.
        return Unit
    }
}
