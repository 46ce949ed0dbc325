package checkoutdelivery

import android.content.DialogInterface
import com.torlanix.data.model.apiresponse.ReturnCode
import com.torlanix.module.shoppingcart.ui.checkoutanddelivery.ShoppingCartCheckoutAndDeliveryFragment

/** The pay process asked to confirm ([returnCode]'s message): continuing goes on to the pay page. */
class BackInStockBinding(
    private val fragment: ShoppingCartCheckoutAndDeliveryFragment,
    private val returnCode: ReturnCode,
    private val statisticsTypeDef: String,
    private val clickTimePay: Int,
    private val clickTimeDelivery: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.showPaymentFailed(returnCode, statisticsTypeDef, clickTimePay, clickTimeDelivery)
    }
}

/** The pay process failed ([type] 0): once the member has read why, the cart is loaded again. */
class CheckoutErrorClickListener(private val fragment: ShoppingCartCheckoutAndDeliveryFragment, private val type: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.reloadCheckout()
    }
}

/** The message's go-home button: the cart closes, back to the shop's home. */
class CheckoutGoHomeClickListener(private val fragment: ShoppingCartCheckoutAndDeliveryFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.activity?.finish()
    }
}
