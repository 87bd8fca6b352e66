/*
 * Starts a drag and drop from a view. invoke takes a null first argument, a Size and a draw
 * lambda, builds a drag shadow from them using the view's current display density and font scale,
 * and passes it to startDragAndDrop.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.focus

import androidx.compose.ui.draganddrop.ComposeDragShadowBuilder
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.AndroidComposeViewStartDragAndDropN
import androidx.compose.ui.unit.Density

@Suppress("UNCHECKED_CAST")
class MeasureWithDensity protected constructor() : kotlin.jvm.internal.FunctionReferenceImpl(0, null as Class<*>?, null, null, 0), (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // A non-null first argument is rejected with ClassCastException before anything else runs.
        if (p1 != null) throw ClassCastException()

        val boxR = (p2 as Size).packedValue
        val maxPx = p3 as DrawScope.() -> Unit

        val view = this.receiver as android.view.View
        val cfg = view.context.resources
        // Density and font scale are read from the resources on each call, so a configuration
        // change is picked up by the next drag.
        val activeDensity = cfg.displayMetrics.density
        val activeScale = cfg.configuration.fontScale
        val box = ComposeDragShadowBuilder(Density(activeDensity, activeScale), Size(boxR), maxPx)
        return AndroidComposeViewStartDragAndDropN.startDragAndDrop(view, null, box)
    }
}
