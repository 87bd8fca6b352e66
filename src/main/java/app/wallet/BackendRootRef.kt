package app.wallet

// Unbound reference to the top-level backendRoot() getter.
internal val backendRootRef: () -> String = ::backendRoot
