// Stand-in for androidx.fragment.app.FragmentActivity (Google's Maven repository only): the app
// hosts no fragments, so it is the ComponentActivity stand-in under its expected name.
package androidx.fragment.app

import androidx.activity.ComponentActivity

open class FragmentActivity : ComponentActivity()
