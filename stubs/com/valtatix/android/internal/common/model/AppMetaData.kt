// Stands in for the wallet-connection SDK's model class AppMetaData (a peer app's description), which
// can't be had. No adapter or caller in this tree reads its fields, so it has none.
package com.valtatix.android.internal.common.model

class AppMetaData
