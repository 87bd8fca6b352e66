package app.ui.focus

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color

/**
 * The composable ActionLambda kind 0 re-invokes, read as the shape of
 * material3's private text-field Decoration(contentColor, content), like ContentLambda's
 * ProvideContentColorTextStyle: [time] is the packed content colour the content is drawn in.
 */
@Composable
fun DrawingSoftKeyboardEnableButton(time: Long, content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalContentColor provides Color(time.toULong()), content = content)
}
