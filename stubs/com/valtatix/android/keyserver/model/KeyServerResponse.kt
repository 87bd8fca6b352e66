// Stands in for the wallet-connection SDK's model class KeyServerResponse, which can't be had.
package com.valtatix.android.keyserver.model

sealed class KeyServerResponse {
    /** The "value" of a resolve-invite reply; no adapter or caller in this tree reads its fields. */
    class ResolveInvite : KeyServerResponse()
}
