package app.wallet

// Types job (round 3): the setting DeviceSetupAction hands to TokenCatalog.swapDetails with the
// swap's detail lines. No file of the first commit reads a member of it, so it has none.
class DeviceConfig
