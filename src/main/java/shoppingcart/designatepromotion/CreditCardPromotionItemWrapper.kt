/*
 * One promotion row: the title it shows and the id a detail click reports.
 */
package shoppingcart.designatepromotion

data class CreditCardPromotionItemWrapper(
    val title: String,
    val promotionId: Int
)
