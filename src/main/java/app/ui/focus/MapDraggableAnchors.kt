/*
 * Maps anchor keys to positions and answers lookups for the nearest anchor and for a position. A
 * missing position gives NaN and an empty map gives null. Equality and hashing depend only on the
 * map.
 */
package app.ui.focus

import kotlin.math.abs

class MapDraggableAnchors(val anchors: Map<Any?, Float>) {
    /**
     * An empty map gives null. On a tie, minByOrNull keeps the first entry.
     */
    fun closestAnchor(offset: Float): Any? {
        val let = anchors.entries.minByOrNull { abs(offset - it.value) }
        return let?.key
    }

    fun closestAnchor(offset: Float, searchUpwards: Boolean): Any? {
        val let = anchors.entries.minByOrNull {
            // For example, with anchors at 0 and 100 and offset 40, searching upwards measures 60
            // to 100, and searching downwards measures 40 to 0.
            val dist = if (searchUpwards) it.value - offset else offset - it.value
            // Anchors on the wrong side of the offset are never chosen.
            if (dist < 0.0F) Float.POSITIVE_INFINITY else dist
        }
        return let?.key
    }

    fun minAnchorPosition(): Float {
        return anchors.values.minOrNull() ?: Float.NaN
    }

    fun positionOf(anchor: Any?): Float {
        return anchors[anchor] ?: Float.NaN
    }

    override fun equals(other: Any?): Boolean {
        return if (this === other) true
        else if (other !is MapDraggableAnchors) false
        else anchors == other.anchors
    }

    override fun hashCode(): Int {
        return 31 * anchors.hashCode()
    }

    override fun toString(): String {
        return "MapDraggableAnchors($anchors)"
    }
}
