package app.payment.pxpay

import app.payment.pxpay.CheckoutAndDeliveryPresenter.PaymentStatus
import app.product.dialog.DialogAction
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartData
import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe

/**
 * The overweight check before paying: a cart within its shipping's weight limit goes on. Over it,
 * the member is asked: when the products alone are too heavy, to change the shipping or go back;
 * when the free gifts make it too heavy, to go on without them (or, with no other shipping to
 * change to, to go back to the cart).
 */
internal class OverweightEmitter(
    private val overweight: ShoppingCartData.Overweight?,
    private val presenter: CheckoutAndDeliveryPresenter,
    private val weightLimit: String,
    private val gifts: List<String>
) : FlowableOnSubscribe<PaymentStatus> {
    override fun subscribe(emitter: FlowableEmitter<PaymentStatus>) {
        if (overweight?.isOverweight != true) {
            emitter.onNext(PaymentStatus.Resume)
            emitter.onComplete()
            return
        }
        val goOn = { emitter.onNext(PaymentStatus.Resume); emitter.onComplete() }
        val stop = { emitter.onComplete() }
        val shippingCount = presenter.currentSelection().checkoutType?.displayShippingTypeList.orEmpty().size
        presenter.view.showPopup(
            when {
                overweight.isNormalProductsOverweight || gifts.isEmpty() -> DialogAction.Interrupt(weightLimit, stop)
                shippingCount <= 1 -> DialogAction.Full(stop, goOn, weightLimit, gifts)
                else -> DialogAction.Next(goOn, weightLimit, gifts)
            }
        )
    }
}
