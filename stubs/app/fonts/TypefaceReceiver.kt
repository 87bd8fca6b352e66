// Stands in for AndroidX core's font-request callback (FontsContractCompat.FontRequestCallback, Google's
// Maven repository only), under the name the decompiled code gives it: receives a loaded Typeface.
package app.fonts

import android.graphics.Typeface

fun interface TypefaceReceiver {
    fun onTypeface(typeface: Typeface)
}
