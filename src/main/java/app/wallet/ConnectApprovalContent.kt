/*
 * Lays out a connection proposal as one rounded card, top to bottom: title, origin, verification
 * line, the account it connects as, the requested networks and methods, then two buttons. Approve
 * builds a SessionApprovalTask of kind 2 from proposal and invokes it at once. Reject hands the
 * same proposal to WalletConnectManager.rejectProposal.
 */
package app.wallet

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.valtatix.walletkit.client.Wallet

/**
 * Shows a pending connection proposal: the site, whether its address verified, the networks and
 * methods it asks for and the wallet it would see, with Approve (SessionApprovalTask) and Reject.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun ConnectApprovalContent(
    origin: String,
    dappName: String?,
    sessionProposal: Wallet.Model.SessionProposal,
    proposal: SessionProposalInfo,
    context: Context,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color(0xFF241D18), RoundedCornerShape(20.dp))
            .padding(20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The title takes its name from sessionProposal.
        Text("Connect to ${sessionProposal.name}?", color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
        // A blank origin, whitespace included, falls back to the proposal's url.
        Text(
            modifier = Modifier.padding(top = 8.dp),
            text = origin.ifBlank { sessionProposal.url },
            color = Color.White,
            fontSize = 13.sp,
        )
        // dappName carries the verification label: "verified", "unverified" or "mismatch".
        Text(
            modifier = Modifier.padding(top = 4.dp).testTag("wc-verify"),
            text = when (dappName) {
                "verified" -> "Verified site"
                "mismatch" -> "This site's address does not match its signature."
                else -> "Unverified site"
            },
            color = when (dappName) {
                "verified" -> Color(0xFF9BE3B0)
                "mismatch" -> ErrorColor
                else -> ColorRoles.Secondary
            },
            fontSize = 13.sp,
        )
        // This line is built from the proposal's requestId and wallet and drawn by
        // DetailTextFormatter, not by a Text here.
        DetailTextFormatter.renderLabelLine(
            DetailTextFormatter.shortAddressLabel("Connects as", proposal.requestId, proposal.wallet),
            modifier = Modifier.padding(top = 4.dp),
        )
        // Required and optional namespaces are merged, required first. A namespace with null
        // chains adds none. distinct keeps first occurrences, so a required eip155:1 plus an
        // optional eip155:1 and eip155:137 show as eip155:1, eip155:137. With no chains the line
        // reads just its label.
        val asked = sessionProposal.requiredNamespaces.values + sessionProposal.optionalNamespaces.values
        Text(
            modifier = Modifier.padding(top = 8.dp),
            text = "Networks: " + asked.flatMap { it.chains.orEmpty() }.distinct().joinToString(", ") +
                "\nMethods: " + asked.flatMap { it.methods }.distinct().joinToString(", "),
            color = ColorRoles.Secondary,
            fontSize = 13.sp,
        )
        Row(
            modifier = Modifier.padding(top = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives Approve all the width left over by the Reject button, which is
            // sized to its text.
            PrimaryButton(
                onClick = { SessionApprovalTask(proposal, 2).invoke() },
                modifier = Modifier.weight(1f).testTag("wc-approve"),
                text = "Approve"
            )
            // Reject calls the manager directly, with no task object in between.
            OutlinedButton(
                onClick = { WalletConnectManager.rejectProposal(proposal) },
                modifier = Modifier.testTag("wc-reject")
            ) {
                Text("Reject")
            }
        }
    }
}
