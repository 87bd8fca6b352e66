/*
 * A data key that is equal when both its Resources.Theme and its integer id match.
 */
package app.cache

import android.content.res.Resources

data class Key(
    val theme: Resources.Theme,
    val id: Int,
)
