/*
 * Activity card data: a title, an untyped parts list, and nullable right and lead values.
 */
package app.wallet

data class ActivityCard(val title: String, val parts: ArrayList<Any?>, val right: CardRight?, val lead: CardLead?)
