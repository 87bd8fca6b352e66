// Stands in for the wallet-connection SDK's model class Cacao (a signed sign-in object), which can't be
// had. No adapter or caller in this tree reads its fields, so it has none.
package com.valtatix.android.internal.common.signing.cacao

class Cacao
