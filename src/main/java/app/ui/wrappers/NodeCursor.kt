package app.ui.wrappers

import app.ui.layout.AlignmentKey
import app.ui.layout.Measured
import app.ui.units.DpUtils

class NodeCursor(val owner: TreeContext) : MeasureNode(owner) {

    /**
     * Each size query goes to owner.rule with this node and the delegate of owner.inner. Both must
     * be non-null or !! throws.
     */
    override fun offset(height: Int): Int {
        return owner.rule.offset(this, owner.inner!!.delegate()!!, height)
    }

    override fun count(width: Int): Int {
        return owner.rule.count(this, owner.inner!!.delegate()!!, width)
    }

    override fun minimum(height: Int): Int {
        return owner.rule.minimum(this, owner.inner!!.delegate()!!, height)
    }

    override fun measure(width: Int): Int {
        return owner.rule.measure(this, owner.inner!!.delegate()!!, width)
    }

    override fun seek(width: Long): Measured {
        // Constraints are applied before owner.rule.seek runs, and its result is then copied onto
        // this node.
        applyConstraints(width)
        val limits = DpUtils(width)
        MeasureNode.applyResult(this, owner.rule.seek(this, owner.inner!!.delegate()!!, width))
        return this
    }

    override fun register(alignment: AlignmentKey): Int {
        // The value is stored in alignmentCache before being returned.
        val value = NodeChainUtils.calculate(this, alignment)
        alignmentCache[alignment] = value
        return value
    }
}
