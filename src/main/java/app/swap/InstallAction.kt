package app.swap

/** What SwapApi.applyInstallReply does with the backend's reply to an install registration. */
enum class InstallAction {
    /** Take the secret the reply carries. */
    ADOPT,

    /** Keep the current id; the install is ready, with a secret still owed if it has none. */
    KEEP,

    /** Register a fresh id, since the server knows this one and holds a secret this install lacks. */
    ROTATE,
}
