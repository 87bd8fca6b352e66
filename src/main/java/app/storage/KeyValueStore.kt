package app.storage

import android.content.SharedPreferences

// Swap job (round 2, swap3): the preferences a history cache writes to (DetailTextFormatter.saveRows
// and writeRows read only prefs); no file of the first commit defines it.
class KeyValueStore(val prefs: SharedPreferences, val version: Int)
