package app.core2

import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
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
                val prefetchState = (it as PrefetchStateNode).prefetchState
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
                val k_ = it as u0.k_2
                if (holder.element == null && k_.q0) {
                    holder.element = k_
                }
                return true
            }
        }
    }

}
