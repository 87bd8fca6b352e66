/*
 * Renders a dark rounded card for a pending signature request: a title, an optional origin line,
 * the signing account's short address label, the requested method, a warning for non-text
 * payloads, the message and Sign/Reject buttons. The request is read only for its method name. The
 * message is shown as given and is also scanned for control characters. Both buttons hand off to
 * the SessionRequestInfo: Sign calls sign with the passed Context, and Reject calls reject with no
 * arguments. The card holds no state of its own apart from the message's scroll position.
 */
package app.wallet

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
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

@Composable
fun SignRequestContent(
    from: String,
    account: SessionRequestInfo,
    request: Wallet.Model.SessionRequest,
    message: String,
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
        Text(
            text = "Signature request",
            color = Color.White,
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold
        )
        // isNotBlank hides the origin line for empty or whitespace-only values, not just empty
        // ones.
        if (from.isNotBlank()) {
            Text(
                modifier = Modifier.padding(top = 8.dp),
                text = "From $from",
                color = Color.White,
                fontSize = 13.sp,
            )
        }

        // The label text comes from DetailTextFormatter using the account's chainId and wallet.
        DetailTextFormatter.renderLabelLine(
            DetailTextFormatter.shortAddressLabel("Signs as", account.chainId, account.wallet),
            modifier = Modifier.padding(top = 4.dp),
        )
        // The raw method name is shown in ErrorColor, set apart from the secondary-coloured
        // message text.
        Text(
            modifier = Modifier.padding(top = 4.dp),
            text = request.request.method,
            color = ErrorColor,
            fontSize = 13.sp,
        )

        // Control characters other than line breaks and tabs mean the payload is not plain text
        val hasControlChars = message.any { c ->
            c.code < 0x20 && c != '\n' && c != '\r' && c != '\t'
        }
        // Only code points below 0x20 count, minus newline, carriage return and tab; so
        // "hi\nthere" shows no warning, while a message holding a 0x00 character does.
        if (hasControlChars) {
            Text(
                modifier = Modifier.padding(top = 8.dp),
                text = "This message is an opaque binary blob, not readable text. " +
                        "Do not sign it unless you know exactly what it is.",
                color = ErrorColor,
                fontSize = 13.sp,
            )
        }

        // The height cap is applied before the scroll, so a long message stays within 160dp and
        // scrolls instead of pushing the buttons off screen.
        Text(
            modifier = Modifier
                .padding(top = 8.dp)
                .heightIn(max = 160.dp)
                .verticalScroll(rememberScrollState()),
            text = message,
            color = ColorRoles.Secondary,
            fontSize = 13.sp,
        )

        Row(
            modifier = Modifier.padding(top = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives Sign all of the row's remaining width, while Reject keeps its
            // content size.
            PrimaryButton(
                onClick = {
                    account.sign(context)
                },
                modifier = Modifier.weight(1f).testTag("wc-sign"),
                text = "Sign"
            )
            // The test tags let UI tests find the two buttons.
            OutlinedButton(
                onClick = {
                    account.reject()
                },
                modifier = Modifier.testTag("wc-sign-reject")
            ) {
                Text("Reject")
            }
        }
    }
}
