package app.wallet

// Receive and scan job. Interim for the two callbacks OnboardingContent gives ScanScreen while
// their decompiled homes are excluded: WalletEventHandler(session, 0) (the scan result; its other
// kinds need Home's and Send's formatting and state) and ActionHandler(session, 0) (closing the
// scanner). Both go once those files compile.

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

/** Leaves the scanner: back to Connect when it was opened from there, else to Send. */
fun closeScan(session: Session) {
    val screen = if (session.mode.value == "wc") {
        session.mode.value = ""
        Screen.Connect
    } else {
        Screen.Send
    }
    session.setScreen(screen)
}
