package app.wallet

// The setting DeviceSetupAction hands to TokenCatalog.swapDetails with the
// swap's detail lines. Nothing reads a member of it, so it has none.
class DeviceConfig
