/*
 * Draws the WalletConnect screen as one composable. A text field or the QR scanner supplies a
 * pairing link for WalletConnectManager.pair, and the sessions read from WalletKit are listed,
 * each showing the connected site, the wallet it uses and a disconnect button. The only state the
 * screen keeps is the typed link. The status message, the pending-proposal flag, a sessions
 * version counter and the slot provider all come from WalletConnectManager. The session list and
 * the wallet labels are cached until that counter or the flag changes, and the flag also decides
 * whether the status message sits at the top or the bottom.
 */
package app.wallet

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.valtatix.walletkit.client.WalletKit

/**
 * The Connect screen (WalletScreens.WalletConnectContent): pair by a wc: link or QR code, the
 * connected sites, disconnect.
 */
@Composable
fun WalletConnectContent(session: Session) {
    // The typed link is held only by remember, so it survives recomposition but is lost once the
    // screen leaves composition; nothing here clears it after a pair attempt.
    var pairInput by remember { mutableStateOf("") }

    TopBar("WalletConnect", onBack = { session.back() })
    Spacer(modifier = Modifier.height(8.dp))
    BodyText("Connects this wallet to dApp sites (Uniswap, OpenSea and others). Open a site in your browser, choose WalletConnect, copy the wc: link and paste it here.")

    Spacer(modifier = Modifier.height(6.dp))
    // While a proposal is pending, the top shows "Ready to pair" and the status message moves
    // to the bottom of the screen.
    if (WalletConnectManager.isReady) {
        Text(
            "Ready to pair",
            Modifier.padding(bottom = 10.dp),
            color = Color(0xFF9BE3B0),
            fontSize = 13.sp
        )
    } else if (!WalletConnectManager.statusMessage.isBlank()) {
        BodyText(WalletConnectManager.statusMessage)
    } else {
        Spacer(modifier = Modifier.height(10.dp))
    }

    // Pressing Pair passes the field's text to WalletConnectManager.pair exactly as typed, with no
    // trimming. The wc-uri and wc-scan test tags let UI tests find the field and the scanner
    // button.
    WalletTextField(value = pairInput, placeholder = "wc:…", onValueChange = { pairInput = it }, modifier = Modifier.testTag("wc-uri"))
    Spacer(modifier = Modifier.height(8.dp))
    // Pair button
    PrimaryButton("Pair", onClick = { WalletConnectManager.pair(pairInput) })
    TextButton(
        onClick = { session.openScanner() },
        modifier = Modifier.testTag("wc-scan")
    ) {
        Text("Scan QR code")
    }

    // These two values are used only as cache keys. Without them getListOfActiveSessions would run
    // on every recomposition. A pairing or disconnect therefore appears in the list only after
    // WalletConnectManager changes generation or isReady.
    val version = WalletConnectManager.generation
    val pending = WalletConnectManager.isReady
    // The session list is re-read only when the sessions version or the pending flag changes.
    // A failure in WalletKit shows no sessions instead of crashing the screen.
    val sessions = remember(version, pending) {
        runCatching { WalletKit.getListOfActiveSessions() }.getOrElse { emptyList() }
    }
    // The labels are keyed on the same pair as the session list, so they are rebuilt whenever
    // sessions is re-read, and they are computed from that list.
    val pendingNow = WalletConnectManager.isReady
    // Maps each session topic to the label of the wallet it is connected with.
    val walletLines = remember(version, pendingNow) {
        // The accounts of all of a session's namespaces are merged into one list per topic. If two
        // sessions had the same topic, associate would keep the later one.
        val accountsByTopic = sessions.associate { site ->
            site.topic to site.namespaces.values.flatMap { it.accounts }
        }
        // Only the provider reference is read under the lock. It is called outside the lock,
        // and if it throws, no slot addresses are used.
        val slotProvider = synchronized(WalletConnectManager.lock) { WalletConnectManager.pendingAction }
        // Slot addresses follow listWalletIds order, so an address's position here is the index
        // indexOfAddress reports. A null provider result also ends in the empty list, because the
        // !! throws inside runCatching.
        val slotEthAddresses = runCatching { slotProvider()!!.let { v -> v.listWalletIds().map { v.getWalletAddress(it) } } }.getOrElse { emptyList() }
        accountsByTopic.mapNotNull { (topic, sessionAccounts) ->
            val addresses = sessionAccounts.mapNotNull { WalletUtils.extractEvmAddress(it) }
            // An address that is one of this app's slot addresses is preferred, falling back
            // to the first Ethereum address in the session.
            val address = addresses.firstOrNull { DetailTextFormatter.indexOfAddress(it, slotEthAddresses) != null }
                ?: addresses.firstOrNull()
            // Take a session whose addresses are A and B, where only B is a slot address at
            // position 2. B is chosen and labelled with index 2. If neither address were a slot
            // address, A would be chosen and its label would get a null index.
            val label = address?.let { DetailTextFormatter.shortAddressLabel(null, DetailTextFormatter.indexOfAddress(it, slotEthAddresses), it) }
            // Topics with no Ethereum account get no entry, so the wallet line for them
            // receives null.
            label?.let { topic to it }
        }.toMap()
    }

    // The heading and rows appear only when WalletKit returned at least one session, and a failed
    // WalletKit call counts as none.
    if (sessions.isNotEmpty()) {
        Spacer(modifier = Modifier.height(10.dp))
        Text(
            "Connected sites",
            Modifier.padding(bottom = 6.dp),
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
        // The rows have no key, so Compose matches them to earlier rows by their position in the
        // list.
        for (site in sessions) {
            val metaData = site.metaData
            Row(
                modifier = Modifier.fillMaxWidth()
                    .padding(bottom = 8.dp)
                    .background(Color.White.copy(alpha = 0.05f), RoundedCornerShape(14.dp))
                    .border(1.dp, Color.White.copy(alpha = 0.08f), RoundedCornerShape(14.dp))
                    .padding(horizontal = 12.dp, vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With weight(1f) the text column takes the rest of the row, and the Disconnect
                // button keeps its natural width.
                Column(modifier = Modifier.weight(1f)) {
                    // A null or blank site name falls back to "Connected site".
                    val name = metaData?.name?.takeUnless { it.isBlank() } ?: "Connected site"
                    Text(name, color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
                    val url = metaData?.url
                    // A blank or missing URL gives no second line. An https URL with one trailing
                    // slash is shown as the host and path alone.
                    if (url != null && !url.isBlank()) {
                        // The scheme and trailing slashes are stripped for display only. The
                        // !! is reached only after url was checked to be non-null.
                        Text(
                            metaData!!.url.removePrefix("https://").removePrefix("http://").trimEnd('/'),
                            color = ColorRoles.Secondary,
                            fontSize = 12.sp,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                    }
                    // walletLines has no entry for a topic without an Ethereum address, so this
                    // lookup then passes null to renderLabelLine.
                    DetailTextFormatter.renderLabelLine(walletLines[site.topic], testTag = "wc-site-wallet-line")
                }
                // Disconnect hands the WalletKit session object to WalletConnectManager. The row
                // stays visible until the manager changes generation or isReady, because the list
                // is cached on those keys.
                TextButton(
                    onClick = { WalletConnectManager.disconnect(site) },
                    modifier = Modifier.testTag("wc-disconnect")
                ) {
                    Text("Disconnect")
                }
            }
        }
    }
    // This is the bottom copy of the status message, shown only while a proposal is pending,
    // because the top slot is then taken by "Ready to pair".
    if (!WalletConnectManager.statusMessage.isBlank() && WalletConnectManager.isReady) {
        Spacer(modifier = Modifier.height(6.dp))
        BodyText(WalletConnectManager.statusMessage)
    }
}
