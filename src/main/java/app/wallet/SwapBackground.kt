package app.wallet

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

object SwapBackground {
    val backgroundColor = Color(4279768082L)  // Dark background

    // Brushes for the grid shapes, created on first use
    // (a lambda group's kind 5; each shape a soft white glow of its own alpha)
    val gridItems = lazy { ShapeTable.shapes.map { Brush.radialGradient(listOf(Color.White.copy(alpha = (it as ShapeSpec).alpha), Color.Transparent), Offset.Zero, 1f) } }

    fun drawBackground(scope: DrawScope): Unit {
        // Full dark background
        scope.drawRect(backgroundColor)

        val canvasWidth = scope.size.width
        val canvasHeight = scope.size.height
        // Stops after the fill when the canvas has no area, so the scale factors below never come
        // from a zero or negative size.
        if (canvasWidth <= 0f || canvasHeight <= 0f) return

        // Card dimensions scaled to current canvas
        val width = canvasWidth / 390f  // Original design width
        // Scale factors map design units to the canvas; a canvas 780 wide gives width 2.0.
        val height = canvasHeight / 844f  // Original design height

        // Static grid shapes, each drawn under its own transform
        ShapeTable.shapes.forEachIndexed { i, item ->
            val data = item as ShapeSpec
            val canvas = scope.drawContext
            val save = canvas.size
            canvas.canvas.save()
            try {
                val path = canvas.transform
                path.scale(width, height, Offset.Zero)
                path.translate(data.x, data.y)
                path.rotate(data.rotation, Offset.Zero)
                path.scale(data.width * 3.2f, data.height * 3.2f, Offset.Zero)
                val offset = Offset(-1f, -1f)
                val size = Size(2f, 2f)
                // gridItems must have at least as many entries as FormatUtils.rects, or this
                // lookup throws.
                val value = (gridItems.value as List<*>)[i] as Brush
                scope.drawRect(value, offset, size)
            } finally {
                // Restores the saved canvas state even if drawing throws, so one shape's transform
                // never leaks into the next.
                canvas.canvas.restore(); canvas.size = save
            }
        }
    }
}
