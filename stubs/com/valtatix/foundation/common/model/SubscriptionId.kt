// Stands in for the wallet-connection SDK's model class SubscriptionId (the relay's id of a
// subscription), which can't be had.
package com.valtatix.foundation.common.model

data class SubscriptionId(val value: String)
