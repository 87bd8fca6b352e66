// Stands in for Firebase Analytics (com.google.firebase.analytics.FirebaseAnalytics, not on Maven
// Central). The measurement service can't be reached here, so this plain stand-in keeps, for the
// process, whether collection is on and the events logged while it is; resetAnalyticsData clears them.
// Members: the ones the app calls (getInstance, setAnalyticsCollectionEnabled, logEvent,
// resetAnalyticsData).
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle

class FirebaseAnalytics private constructor() {
    @Volatile
    private var collectionEnabled = true
    private val events = ArrayList<Pair<String, Bundle>>()

    fun setAnalyticsCollectionEnabled(enabled: Boolean) {
        // Kept for the process only; Firebase keeps the setting across app restarts.
        collectionEnabled = enabled
    }

    /** Keeps [name] with a copy of [params] while collection is on; dropped otherwise. */
    fun logEvent(name: String, params: Bundle?) {
        if (!collectionEnabled) return
        synchronized(events) { events.add(name to Bundle(params ?: Bundle.EMPTY)) }
    }

    fun resetAnalyticsData() {
        synchronized(events) { events.clear() }
    }

    companion object {
        @Volatile
        private var instance: FirebaseAnalytics? = null

        /** The one instance of the process, as Firebase gives it. */
        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics =
            instance ?: synchronized(this) { instance ?: FirebaseAnalytics().also { instance = it } }
    }
}
