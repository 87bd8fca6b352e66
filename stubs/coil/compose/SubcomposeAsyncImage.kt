// Stands in for Coil 2's coil.compose.SubcomposeAsyncImage (Coil 2 is published only as an Android
// AAR): network images are not loaded here, so the image shows its loading slot, a plain
// placeholder, in the given modifier's bounds.
package coil.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Suppress("UNUSED_PARAMETER")
@Composable
fun SubcomposeAsyncImage(
    model: Any?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    loading: (@Composable () -> Unit)? = null,
    error: (@Composable () -> Unit)? = null,
) {
    // With no loading slot this shows error; Coil shows it only after a failed load.
    Box(modifier, contentAlignment = Alignment.Center) { (loading ?: error)?.invoke() }
}
