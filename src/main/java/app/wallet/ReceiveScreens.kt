/*
 * Compose UI for receiving funds. receiveScreen resolves the selected asset and network from the
 * session, derives the receive address, and stacks a top bar, a one-time backup hint, the asset
 * selector, and then either a prompt to pick an asset or the address card with a network warning.
 * The hint's dismissal is stored in SharedPreferences, so it stays hidden across launches. While
 * the picker is expanded, nothing below the selector is drawn. The other composables are small
 * layout helpers that build their text styles by merging onto the ambient LocalTextStyle.
 */
@file:JvmName("ReceiveScreens")

package app.wallet

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay

val mutedTextStyle = SpanStyle(
    color = Color.White,
    fontWeight = FontWeight.Bold
)

val warningTextStyle = SpanStyle(
    color = Color(0xFFC9C4BE)
)

@Composable
fun showAddressCard(text: String, modifier: Modifier) {
    val style = LocalTextStyle.current
    // Keyed on the ambient style, so the merge reruns only when that style changes; merge keeps
    // the inherited attributes and overrides just the font size and line height.
    val textStyle = remember(style) {
        style.merge(
            TextStyle(
                fontSize = 16.sp,
                lineHeight = 24.sp
            )
        )
    }
    Box(
        modifier.fillMaxWidth()
    ) {
        Text(text, style = textStyle)
    }
}

@Composable
fun showImageCard(image: ImageBitmap) {
    Box(
        Modifier
            .fillMaxWidth()
            .padding(top = 12.dp, bottom = 8.dp),
        contentAlignment = Alignment.Center
    ) {
        Image(bitmap = image, contentDescription = null)
    }
}

@Composable
fun receiveScreen(session: Session, vault: VaultStore) {
    // With no active wallet the screen returns early and draws nothing.
    val wallet = session.activeWallet() ?: return
    val context = LocalContext.current
    // A blank selected asset key means no asset or network has been chosen yet.
    val isNoNetworkWallet = session.selectedAssetKey.value.isBlank()
    // Without a selection, a placeholder asset titled "Select asset" and an empty variant are
    // used, so later lines can read fields without null checks.
    val pair = if (!isNoNetworkWallet) AssetUtils.resolveSelection(session, session.selectedAssetKey.value) else WalletAsset(
        "",
        "Select asset",
        "",
        "",
        emptyList()
    ) to AssetVariant(
        "",
        ""
    )
    val asset = pair.first
    val token: AssetVariant = pair.second
    // The address is derived only when a selection exists; otherwise it stays an empty string.
    val address = if (!isNoNetworkWallet) receiveAddress(
        wallet,
        token.chainId
    ) else ""
    // The address is passed twice, once as is and once trimmed.
    val details = ReceiveDetails(token.network, asset.symbol, address, address.trim())
    val title = "Receive"
    // The leading space joins the two parts, e.g. symbol "ETH" gives the title "Receive ETH"; with
    // no selection the title is just "Receive".
    val subtitle = if (!isNoNetworkWallet) " " + asset.symbol else ""

    val receiveHintShown = remember { mutableStateOf(false) }
    val showUnderstandSheet = remember { mutableStateOf(false) }

    // Keyed on the flag's value: when it turns true, it is reset to false after two seconds. If
    // the value changes before then, the running effect is cancelled and restarted.
    LaunchedEffect(showUnderstandSheet.value) {
        if (showUnderstandSheet.value) {
            delay(2_000)
            showUnderstandSheet.value = false
        }
    }

    ScreenTopBar(title + subtitle, { WalletSwitcher(session) }) {
        session.goBack()
    }

    // Remembered, so the preferences lookup runs once per composition rather than on every
    // recomposition.
    val mainNetworkFix = remember {
        context.getSharedPreferences("pulzz-ui", Context.MODE_PRIVATE)
    }
    // The stored flag is read only once, when this state is first created. The hint shows until
    // "receive_hint_shown" is saved as true.
    val showInlineHint =
        remember { mutableStateOf(!mainNetworkFix.getBoolean("receive_hint_shown", false)) }
    if (showInlineHint.value) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 10.dp)
                .background(Color(0xFF2E241C), RoundedCornerShape(16.dp))
                .border(1.dp, Accent.copy(alpha = 0.3f), RoundedCornerShape(16.dp))
                .padding(14.dp)
        ) {
            Text(
                "Keep a backup first",
                color = Color.White,
                fontWeight = FontWeight.Bold
            )
            Text(
                "Your 12 recovery words are the only way back into this wallet. Write them on paper — never share them, never paste them anywhere.",
                modifier = Modifier.padding(top = 4.dp),
                color = ColorRoles.Secondary,
                fontSize = 13.sp
            )
            Row(
                modifier = Modifier.padding(top = 10.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The flag is saved before navigating, so the hint does not come back after the
                // user has opened the phrase.
                PrimaryButton(
                    "Show phrase",
                    onClick = {
                        mainNetworkFix
                            .edit()
                            .putBoolean("receive_hint_shown", true)
                            .apply()
                        session.navigate(Screen.Phrase)
                    },
                    modifier = Modifier.weight(1f)
                )
                // Dismissing remembers the choice so the hint is not shown again.
                TextButton({
                    mainNetworkFix
                        .edit()
                        .putBoolean("receive_hint_shown", true)
                        .apply()
                    // Hides the hint at once; the saved flag only takes effect the next time the
                    // state is created.
                    showInlineHint.value = false
                }) {
                    Text("Later")
                }
            }
        }
    }

    // The selector reports its expansion through onExpandedChange; the branches below read this
    // value to stay hidden while it is open.
    val pickerExpanded = remember { mutableStateOf(false) }
    AssetUtils.assetSelector(
        session,
        session.selectedAssetKey.value,
        vault,
        onExpandedChange = { pickerExpanded.value = it },
        onPick = { assetKey, networkKey -> session.select(assetKey, networkKey) }
    )
    // The two branches below are mutually exclusive: the prompt appears only with no selection,
    // and the address card only with one.
    if (!pickerExpanded.value && isNoNetworkWallet) {
        Text(
            "Pick an asset, then a network — the address appears after that.",
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 14.dp),
            color = ColorRoles.Secondary,
            fontSize = 13.sp,
            textAlign = TextAlign.Center
        )
    }
    if (!pickerExpanded.value && !isNoNetworkWallet) {
        ReceiveCard {
            ReceiveAddressContent(details, context, showUnderstandSheet, receiveHintShown)
        }
        NetworkWarning(
            "Use the same network, or funds may be lost.",
            Modifier.padding(top = 12.dp)
        )
    }
}

@Composable
fun actionButtons(
    enabled1: Boolean,
    enabled2: Boolean,
    onPrimary: () -> Unit,
    onSecondary: () -> Unit
) {
    val style = LocalTextStyle.current
    // Same keyed merge as above, here setting a 14 sp medium-weight label style.
    val buttonTextStyle = remember(style) {
        style.merge(TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium))
    }
    Box(
        Modifier
            .fillMaxWidth()
            .padding(top = 10.dp, bottom = 6.dp)
    ) {
        // The arguments interleave flags and callbacks: the style, then enabled1 with onPrimary,
        // then enabled2 with onSecondary.
        ActionButtonRow(
            buttonTextStyle,
            enabled1,
            onPrimary,
            enabled2,
            onSecondary
        )
    }
}
