/*
 * Represents a successful image load, holding the non-null painter that currentPainter returns and
 * the matching SuccessResult.
 */
package app.explorer

import androidx.compose.ui.graphics.painter.Painter
import coil3.request.SuccessResult

data class SuccessState(val painter: Painter, val result: SuccessResult) : PainterState() {
   override fun currentPainter(): Painter {
      return this.painter
   }

   override fun toString(): String {
      return "Success(painter=" + painter + ", result=" + result + ")"
   }
}
