/*
 * Holds a Screen together with a note string as one immutable value.
 */
package app.wallet

data class LogoutEnd(val screen: Screen, val note: String)
