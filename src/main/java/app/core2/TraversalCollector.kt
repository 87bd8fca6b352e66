@file:Suppress("INVISIBLE_REFERENCE")

package app.core2

import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.ui.input.pointer.HoverIconModifierNode
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
import kotlin.jvm.internal.Ref

/**
 * Traversal visitor. Mode 0 collects the prefetch state of every visited node
 * into [holder]; any other mode keeps the first matching u0.k_2 node.
 */
class TraversalCollector(val mode: Int, val holder: Ref.ObjectRef<Any?>) :
    (Any?) -> Any? {
    /**
     * In mode 0 the list is created on the first node, and each collected node's subtree is
     * skipped, so nested nodes are not collected. Other modes keep visiting but never replace the
     * first q0 node.
     */
    override fun invoke(it: Any?): Any? {
        when (mode) {
            0 -> {
                // The node is foundation's TraversablePrefetchStateNode, private to the served jar:
                // its prefetchState getter is read reflectively.
                val prefetchState = it!!.javaClass.getMethod("getPrefetchState")
                    .apply { isAccessible = true }.invoke(it) as LazyLayoutPrefetchState
                var list = holder.element as MutableList<LazyLayoutPrefetchState>?
                if (list != null) {
                    list.add(prefetchState)
                } else {
                    list = mutableListOf(prefetchState)
                }
                holder.element = list
                return TraverseDescendantsAction.SkipSubtreeAndContinueTraversal
            }
            else -> {
                val k_ = it as HoverIconModifierNode
                // cursorInBoundsOfNode is private in compose-ui's HoverIconModifierNode: read reflectively.
                val inBounds = HoverIconModifierNode::class.java.getDeclaredField("cursorInBoundsOfNode")
                    .apply { isAccessible = true }.getBoolean(k_)
                if (holder.element == null && inBounds) {
                    holder.element = k_
                }
                return true
            }
        }
    }

}
