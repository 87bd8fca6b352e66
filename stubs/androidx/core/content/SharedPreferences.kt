// Stands in for AndroidX Core KTX's SharedPreferences.edit { } (androidx.core:core-ktx is an
// Android AAR that is not on Maven Central): runs [action] on an editor, then applies or commits.
package androidx.core.content

import android.content.SharedPreferences

inline fun SharedPreferences.edit(commit: Boolean = false, action: SharedPreferences.Editor.() -> Unit) {
    val editor = edit()
    editor.action()
    if (commit) editor.commit() else editor.apply()
}
