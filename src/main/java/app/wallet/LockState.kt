package app.wallet

// The vault's lock state that SwitchMapHolder2 maps (three ordinals, the first
// UNLOCKED); the other two take the plainest names.
enum class LockState { UNLOCKED, LOCKED, LOCKED_OUT }
