package app.explorer

import androidx.compose.ui.graphics.painter.Painter

/**
 * State of an image painter (the project's copy of Coil's AsyncImagePainter.State, which is sealed
 * and so cannot be extended here): SuccessState and ErrorState say which painter is shown.
 */
abstract class PainterState {
   abstract fun currentPainter(): Painter?
}
