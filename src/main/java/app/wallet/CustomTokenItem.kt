/*
 * Shows a form for adding a token by its contract address on one chain, with a paste shortcut, an
 * add button laid over the field's end, and text for a hint or an error. The address, loading flag
 * and error text are MutableStates passed in from outside, so whoever holds them sees every edit.
 * The add button sets loading and passes the trimmed address to onAdd, then waits for onAdd's
 * callback. A null error reports the address through onAddressChanged and clears the field, and
 * any other string is shown as the error.
 */
package app.wallet

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class CustomTokenItem(
    private val chainName: String,
    private val addressState: MutableState<String>,
    private val loadingState: MutableState<Boolean>,
    private val clipboardSource: ClipboardManager,
    private val onAdd: (String, String, (String?) -> Unit) -> Unit,
    private val tokenSymbol: String,
    private val onAddressChanged: (String, String) -> Unit,
    private val errorState: MutableState<String>,
) {
    @Composable
    fun Content() {
        Column {
            // Trimmed so that spaces picked up by a paste do not fail validation; the field itself
            // still shows the raw text, and the trimmed value is what gets submitted.
            val address = addressState.value.trim()
            // Add is enabled only while no request is running and the trimmed address passes
            // isEvmAddress.
            val saveEnabled = !loadingState.value && isEvmAddress(address)
            Text(
                "Contract address of the token on $chainName. Only an " +
                        "ERC-20 is accepted.",
                fontSize = 14.sp, color = ColorRoles.Secondary,
                modifier = Modifier.padding(start = 12.dp, end = 12.dp, bottom = 4.dp),
            )
            Box(Modifier.fillMaxWidth().padding(horizontal = 10.dp, vertical = 6.dp)) {
                // Any edit also clears the error, so a failed add's message disappears as soon as
                // the user types and the format hint below can show again; the 52dp end padding
                // keeps text clear of the overlaid add label.
                BasicTextField(
                    value = addressState.value,
                    onValueChange = {
                        addressState.value = it
                        errorState.value = ""
                    },
                    modifier = Modifier.fillMaxWidth().height(50.dp)
                        .background(Color.White.copy(alpha = 0.05f), RoundedCornerShape(12.dp))
                        .border(1.dp, Color.White.copy(alpha = 0.08f), RoundedCornerShape(12.dp))
                        .padding(start = 12.dp, top = 13.dp, end = 52.dp, bottom = 13.dp)
                        .testTag("custom-token"),
                    textStyle = TextStyle(color = Color.White, fontSize = 17.sp),
                    singleLine = true,
                    cursorBrush = SolidColor(Color.White),
                    decorationBox = { innerTextField -> innerTextField() },
                )
                // The paste icon shows only while the field is empty and the clipboard holds text.
                if (addressState.value.isEmpty() && clipboardSource.hasText()) {
                    // The raw clipboard text replaces the field as is; if getText returns null at
                    // tap time nothing changes.
                    Image(
                        painterResource(2131230876),
                        "Paste contract",
                        Modifier.align(Alignment.CenterEnd).padding(end = 52.dp).size(18.dp)
                            .clickable {
                                clipboardSource.getText()?.let { addressState.value = it.text }
                            },
                        colorFilter = ColorFilter.tint(ColorRoles.Secondary),
                    )
                }
                // While a request runs the label becomes an ellipsis and the button is disabled
                // through saveEnabled.
                val buttonLabel = if (loadingState.value) "…" else "ADD"
                Text(
                    buttonLabel,
                    modifier = Modifier.align(Alignment.CenterEnd).padding(end = 12.dp)
                        .testTag("add-custom-token")
                        .clickable(enabled = saveEnabled) {
                            // Loading is set before onAdd is called, so saveEnabled turns false
                            // and a second tap cannot send the same address twice.
                            loadingState.value = true
                            errorState.value = ""
                            // The callback uses the address captured when this click handler was
                            // built: with error null, onAddressChanged(chainName, address) runs
                            // and then the field is emptied; with "invalid", errorState becomes
                            // "invalid" and the field keeps its text.
                            onAdd(tokenSymbol, address) { error ->
                                loadingState.value = false
                                if (error == null) {
                                    onAddressChanged(chainName, address)
                                    addressState.value = ""
                                } else {
                                    errorState.value = error
                                }
                            }
                        },
                    color = if (saveEnabled) Accent else ColorRoles.Secondary,
                    fontSize = 13.sp, fontWeight = FontWeight.Bold,
                )
            }
            // The format hint only shows when no error is set, so a returned error replaces the
            // hint rather than stacking under it.
            if (address.isNotEmpty() && !isEvmAddress(address) && errorState.value.isEmpty()) {
                Text("An address is 0x and 40 hex characters.", fontSize = 12.sp, color = ProcessingColor,
                    modifier = Modifier.padding(start = 12.dp, bottom = 6.dp))
            }
            if (errorState.value.isNotEmpty())
                Text(errorState.value, fontSize = 12.sp, color = Color(0xFFFF9B9B),
                    modifier = Modifier.padding(start = 12.dp, bottom = 6.dp))
        }
    }
}
