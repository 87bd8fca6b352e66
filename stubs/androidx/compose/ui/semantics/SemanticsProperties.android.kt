// Stand-in for the Android-only semantics property testTagsAsResourceId of compose-ui
// (androidx.compose.ui.semantics.SemanticsPropertiesAndroid): marks a subtree whose test tags
// are exposed as Android resource ids. The headless host reads test tags directly.
package androidx.compose.ui.semantics

object SemanticsPropertiesAndroid {
    val TestTagsAsResourceId = SemanticsPropertyKey<Boolean>(
        name = "TestTagsAsResourceId",
        mergePolicy = { parentValue, _ -> parentValue },
    )
}

var SemanticsPropertyReceiver.testTagsAsResourceId by SemanticsPropertiesAndroid.TestTagsAsResourceId
