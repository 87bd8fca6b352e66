package app.focus

import app.draw.DecorationSpec
import app.geometry.PackedSize
import app.unit.ScreenDensity

@Suppress("UNCHECKED_CAST")
class MeasureWithDensity protected constructor() : kotlin.jvm.internal.j_2(0, null, null, null, 0), (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // p1 must be null; any other value throws. Density and font scale are read from the view's
        // resources on every call.
        if (p1 != null) throw ClassCastException()

        val boxR = (p2 as PackedSize).packedValue
        val maxPx = p3 as (Any?) -> Any?

        val view = this.receiver as FocusView
        val cfg = view.context.resources
        val activeDensity = cfg.displayMetrics.density
        val activeScale = cfg.configuration.fontScale
        val box = DecorationSpec(ScreenDensity(activeDensity, activeScale), boxR, maxPx)
        return DecorationLauncher.launch(view, null, box)
    }
}
