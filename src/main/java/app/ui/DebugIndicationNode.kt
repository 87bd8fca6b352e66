/*
 * A Modifier node that tints its content by interaction. onAttach collects the interaction source
 * through StateCollector mode 1, which sets the three flags, and draw reads them after drawing the
 * content.
 */
package app.ui

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.DrawModifierNode
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * The node whose pressed/hovered/focused flags StateCollector's mode 1 sets: foundation's
 * DefaultDebugIndicationInstance, which is private in the served jar.
 */
class DebugIndicationNode(private val interactionSource: InteractionSource) : Modifier.Node(), DrawModifierNode {
    var isPressed = false
    var isHovered = false
    var isFocused = false

    override fun onAttach() {
        // This is launched in the node's own scope, so collection stops when the node is detached.
        coroutineScope.launch {
            interactionSource.interactions.collect(StateCollector(Ref.IntRef(), Ref.IntRef(), Ref.IntRef(), this@DebugIndicationNode, 1))
        }
    }

    override fun ContentDrawScope.draw() {
        drawContent()
        // Pressed wins: pressed and focused together draw only the stronger 0.3 overlay.
        if (isPressed) {
            drawRect(color = Color.Black.copy(alpha = 0.3f), size = size)
        } else if (isHovered || isFocused) {
            drawRect(color = Color.Black.copy(alpha = 0.1f), size = size)
        }
    }
}
