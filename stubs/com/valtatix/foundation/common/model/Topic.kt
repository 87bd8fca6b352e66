// Stands in for the wallet-connection SDK's model class Topic (a relay topic name), which can't be had.
package com.valtatix.foundation.common.model

data class Topic(val value: String)
