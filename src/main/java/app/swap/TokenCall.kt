/*
 * Groups a selector string, a target string and a BigInteger amount.
 */
package app.swap

import java.math.BigInteger

data class TokenCall(val selector: String, val target20: String, val amount: BigInteger)
