package app.storage

import android.content.SharedPreferences

// The preferences a history cache writes to (DetailTextFormatter.saveRows
// and writeRows read only prefs).
class KeyValueStore(val prefs: SharedPreferences, val version: Int)
