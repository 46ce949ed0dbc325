/*
 * Holds a loyalty row's title, left text, optional right text and click action.
 */
package app.brivanor.viewholder

data class BrivaNorLoyaltyInfo(
    val title: String,
    val leftText: String,
    val rightText: String?,
    val onClick: () -> Unit
)
