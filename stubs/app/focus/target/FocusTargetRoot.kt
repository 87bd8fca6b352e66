@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
// Stands in for the older compose-ui FocusInvalidationManager (the 1.12 desktop one keeps other fields):
// the nodes waiting for a focus invalidation, which DispatchingAction kind 16 processes, and the callback
// it runs afterwards.
package app.focus.target

import androidx.collection.MutableScatterSet
import androidx.compose.ui.focus.FocusEventModifierNode
import androidx.compose.ui.focus.FocusPropertiesModifierNode
import androidx.compose.ui.focus.FocusTargetNode

internal class FocusTargetRoot(val onInvalidated: () -> Unit) {
    val propertiesReceivers = MutableScatterSet<FocusPropertiesModifierNode>()
    val eventReceivers = MutableScatterSet<FocusEventModifierNode>()
    val targets = MutableScatterSet<FocusTargetNode>()
    val targetsToNotify = MutableScatterSet<FocusTargetNode>()
}
