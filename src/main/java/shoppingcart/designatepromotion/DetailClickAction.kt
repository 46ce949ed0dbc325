/*
 * The detail-button callback for one row: it sends that row's promotion id to the holder's
 * listener as onItemRemoved.
 */
package shoppingcart.designatepromotion

internal class DetailClickAction(
    private val holder: DesignatePaymentPromotionViewHolder,
    private val data: CreditCardPromotionItemWrapper,
) : () -> Unit {
    override fun invoke() {
        holder.listener.onItemRemoved(data.promotionId)
    }
}
