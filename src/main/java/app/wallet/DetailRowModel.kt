/*
 * A label and value row; tone defaults to ColorRoles.Primary, and sub and tag default to empty.
 */
package app.wallet

import androidx.compose.ui.graphics.Color

data class DetailRowModel(val label: String, val value: String, val tone: Color = ColorRoles.Primary, val sub: String = "", val tag: String = "")
