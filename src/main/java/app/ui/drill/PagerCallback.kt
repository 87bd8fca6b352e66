package app.ui.drill

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * The composable app.ui.focus.ActionLambda kind 1 re-invokes.
 * Nothing says what it draws beyond its parameters; the lambda's shared Long field is a packed
 * colour in its other kind, so the plainest reading: a surface in [time]'s colour that calls
 * [onClick] when tapped.
 */
@Composable
fun PagerCallback(onClick: () -> Any?, time: Long) {
    Box(Modifier.fillMaxSize().background(Color(time.toULong())).clickable { onClick() })
}
