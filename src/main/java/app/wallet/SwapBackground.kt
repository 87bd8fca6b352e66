package app.wallet

import app.lambdas.ConstantSupplier

object SwapBackground {
    val backgroundColor = i0.O_2.e(4279768082L)  // Dark background

    // Brushes for the grid shapes, created on first use
    val gridItems = lazy(ConstantSupplier(5))

    fun drawBackground(scope: k0.d): Unit {
        // Full dark background
        k0.d.Z(0.0f, 126, backgroundColor, 0L, scope)

        val canvasWidth = h0.f.d(scope.h())
        val canvasHeight = h0.f.b(scope.h())
        // Stops after the fill when the canvas has no area, so the scale factors below never come
        // from a zero or negative size.
        if (canvasWidth <= 0f || canvasHeight <= 0f) return

        // Card dimensions scaled to current canvas
        val width = canvasWidth / 390f  // Original design width
        // Scale factors map design units to the canvas; a canvas 780 wide gives width 2.0.
        val height = canvasHeight / 844f  // Original design height

        // Static grid shapes, each drawn under its own transform
        FormatUtils.rects.forEachIndexed { i, item ->
            val data = item as CoinData
            val canvas = scope.a0()
            val save = canvas.y()
            canvas.r().c()
            try {
                val path = canvas.s as f8.j_2
                path.H(width, height, 0L)
                path.I(data.x, data.y)
                path.G(data.rotation, 0L)
                path.H(data.width * 3.2f, data.height * 3.2f, 0L)
                val offset = m9.e_2.b(-1f, -1f)
                val size = t2.f.c(2f, 2f)
                // gridItems must have at least as many entries as FormatUtils.rects, or this
                // lookup throws.
                val value = (gridItems.value as List<*>)[i] as i0.r_2
                k0.d.y(scope, value, offset, size, 0f, null, 120)
            } finally {
                // Restores the saved canvas state even if drawing throws, so one shape's transform
                // never leaks into the next.
                p3.c_2.q(canvas, save)
            }
        }
    }
}
