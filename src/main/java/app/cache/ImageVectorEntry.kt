package app.cache

import o0.d

/**
 * Pairs a cached vector with the configuration flags it was built under.
 */
data class ImageVectorEntry(
    val imageVector: d,
    val configFlags: Int,
)
