/*
 * Plain value holder for optional text plus an error message, a numeric code and an error code.
 */
package app.wallet

data class Body(
    val text: String? = null,
    val error: String = "",
    val code: Int = 0,
    val errorCode: String = "",
)
