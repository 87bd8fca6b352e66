// Stand-in for compose-ui's ComposeDragShadowBuilder (Android-only): the drag shadow of a Compose
// drag, sized by the decoration and drawn by its DrawScope block. Compose desktop can't draw onto
// an android.graphics.Canvas, so the block draws into an ImageBitmap that is copied onto it.
package androidx.compose.ui.draganddrop

import android.graphics.Canvas
import android.graphics.Point
import android.view.View
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt

class ComposeDragShadowBuilder(
    private val density: Density,
    private val decorationSize: Size,
    private val drawDragDecoration: DrawScope.() -> Unit,
) : View.DragShadowBuilder() {
    override fun onProvideShadowMetrics(outShadowSize: Point, outShadowTouchPoint: Point) {
        outShadowSize.set(decorationSize.width.roundToInt(), decorationSize.height.roundToInt())
        outShadowTouchPoint.set(outShadowSize.x / 2, outShadowSize.y / 2)
    }

    override fun onDrawShadow(canvas: Canvas) {
        val width = decorationSize.width.roundToInt()
        val height = decorationSize.height.roundToInt()
        if (width <= 0 || height <= 0) return
        val bitmap = ImageBitmap(width, height)
        CanvasDrawScope().draw(density, LayoutDirection.Ltr, androidx.compose.ui.graphics.Canvas(bitmap), decorationSize, drawDragDecoration)
        canvas.drawBitmap(bitmap.asAndroidBitmap(), 0f, 0f, null)
    }
}
