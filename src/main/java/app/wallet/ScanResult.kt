package app.wallet

// Receive and scan job. Interim for the scan-result callback OnboardingContent gives ScanScreen while
// its decompiled home is excluded: WalletEventHandler(session, 0) (its other kinds need Home's and
// Send's formatting and state, and kind 9 an unmapped lambda group). It goes once that file compiles;
// closing the scanner is ActionHandler(session, 0).

/**
 * A scanned code: from the Connect screen (mode "wc") it is a pairing code, so pairing starts and
 * Connect shows again; otherwise it is an address (or payment URI) whose address becomes Send's
 * recipient, and Send opens either way.
 */
fun onScanResult(session: Session, text: String) {
    if (session.mode.value == "wc") {
        session.mode.value = ""
        WalletConnectManager.pair(text)
        session.setScreen(Screen.Connect)
        return
    }
    // The fallback chain is Send's selected network's; Send's selection comes with Send.
    val scanned = parsePaymentUri(text, "eth")
    if (scanned != null) session.recipient.value = scanned.address
    session.setScreen(Screen.Send)
}
