// Stands in for Firebase Messaging's EnhancedIntentService (firebase-messaging, an AAR): the intent
// handler that app/work/TaskRunner kind 6 calls on the service's executor.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent

abstract class EnhancedIntentService : Service() {
    abstract fun handleIntent(intent: Intent)
}
