package clicklistener

import android.view.View
import app.resources.StringResources
import app.shoppingcart.period.PeriodSelectDialog
import cart.CartItem
import com.torlanix.data.model.shoppingcart.v4.SelectedMaxDeliveryCount
import com.torlanix.module.shoppingcart.ui.daldenex.regularpurchase.RegularPurchaseView
import dropdown.DropdownItem

/**
 * The delivery count of a regular order (kind 1): offers 1 up to the cart's delivery count and
 * hands the chosen count to the view's count listener.
 */
class RegularPurchaseToggleListener(private val view: RegularPurchaseView, private val wrapper: CartItem, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind != 1) return
        val context = view.context
        val selected = wrapper.shoppingCartInfo.selectedMaxDeliveryCount?.maxDeliverCount
        val options = (1..wrapper.deliveryPeriodInfo.deliveryCount).map {
            DropdownItem("$it", context.getString(StringResources.shoppingcart_regular_order_delivery_count_option, "$it"), isSelected = it == selected)
        }
        PeriodSelectDialog(context, context.getString(StringResources.shoppingcart_regular_order_delivery_count_title), options) { item ->
            view.timesListener?.invoke(SelectedMaxDeliveryCount(maxDeliverCount = item.value.toInt(), name = item.text))
        }.show()
    }
}
