// Stands in for the wallet-connection SDK's core client (com.valtatix.android.CoreClient), which
// opens the relay connection; the relay can't be had, so it only keeps the app's description.
package com.valtatix.android

import android.app.Application

object CoreClient {
    @Volatile
    var metaData: Core.Model.AppMetaData? = null
        private set

    fun initialize(application: Application, metaData: Core.Model.AppMetaData, onError: (Core.Model.Error) -> Unit) {
        if (metaData.name.isBlank()) return onError(Core.Model.Error(IllegalArgumentException("The app's name is missing")))
        this.metaData = metaData
    }
}
