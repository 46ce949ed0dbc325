/*
 * Second step of the checkout status chain. For Resume it builds a Flowable from
 * OverweightEmitter, using the cart's overweight value, the selected delivery type's weight limit
 * and all free gift titles. Every other status passes through unchanged as a one-item Flowable.
 */
package app.payment.pxpay

import app.payment.pxpay.CheckoutAndDeliveryPresenter.PaymentStatus
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import java.math.BigDecimal

internal class ShoppingCartStateMapper(private val presenter: CheckoutAndDeliveryPresenter) : Function1<CheckoutAndDeliveryPresenter.PaymentStatus, Flowable<*>> {

    override fun invoke(it: CheckoutAndDeliveryPresenter.PaymentStatus): Flowable<*> {
        return when (it) {
            PaymentStatus.Resume -> {
                val overweight =
                    presenter.currentShoppingCart().shoppingCartData?.overweight
                // Flattens every promotion's gifts into one list of titles. The list is empty when
                // the cart data or the promotion list is null.
                val freeGiftList = presenter.currentShoppingCart().shoppingCartData?.freeGiftPromotionList?.flatMap { discountModel -> discountModel.freeGiftList.map { freeGift -> freeGift.title } } ?: listOf()
                // weight limit of the selected delivery type, divided by 1000
                val weightLimit = presenter.currentShoppingCart().shoppingCartData?.selectedCheckoutShippingTypeGroup?.deliveryTypeList?.let {
                    // For example, a limit of 5000 gives "5" and 1234 gives "1.234". With no list,
                    // no selected type or no limit, the result is an empty string.
                    it.find { deliveryType ->
                        deliveryType.isSelected
                    }?.weightLimit?.divide(BigDecimal(1000))?.toString()
                } ?: ""
                // The emitter's events are buffered if the subscriber falls behind.
                Flowable.create(
                    OverweightEmitter(overweight, presenter, weightLimit, freeGiftList),
                    BackpressureStrategy.BUFFER
                )
            }
            else -> {
                Flowable.just(it)
            }
        }
    }
}
