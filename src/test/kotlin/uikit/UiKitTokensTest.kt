@file:Suppress("INVISIBLE_REFERENCE")

package uikit

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.wallet.ColorTokens
import app.wallet.ProgressState
import app.wallet.SyncStatusContent
import app.wallet.TypographyTokens
import org.junit.Assert.assertEquals
import org.junit.Test

/** The UI kit's shared composable tokens (WalletScreenLambdas, SyncStatusContent) draw their labels. */
class UiKitTokensTest {
    @Suppress("UNCHECKED_CAST")
    @Test
    fun tokensDrawTheirLabels() {
        val scene = ImageComposeScene(400, 400)
        scene.setContent {
            Column {
                TypographyTokens.TEXT_TITLE.invoke(Unit, androidx.compose.runtime.currentComposer, 0)
                (SyncStatusContent.SYNCING as (Composer, Int) -> Unit)(androidx.compose.runtime.currentComposer, 0)
                ColorTokens.TOKEN_C.invoke(ProgressState(mutableFloatStateOf(0.4f)), androidx.compose.runtime.currentComposer, 0)
            }
        }
        scene.render(0).close()
        val texts = scene.semanticsOwners.flatMap { it.getAllSemanticsNodes(mergingEnabled = true) }
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
        assertEquals(listOf("No funded assets on this wallet yet.", "syncing"), texts)
        scene.close()
    }
}
