/*
 * Represents a failed image load, holding an optional painter that currentPainter returns and the
 * failure's ErrorResult.
 */
package app.explorer

import androidx.compose.ui.graphics.painter.Painter
import coil3.request.ErrorResult

data class ErrorState(val painter: Painter?, val result: ErrorResult) : PainterState() {
   override fun currentPainter(): Painter? {
      return this.painter
   }

   override fun toString(): String {
      return "Error(painter=" + painter + ", result=" + result + ")"
   }
}
