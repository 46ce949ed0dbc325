/*
 * On a tap, builds dropdown options from the cart row's delivery periods, with the current
 * period's option marked, and opens a period dialog. Picking an option rewrites the row's text and
 * passes the period to the view's listener.
 */
package regularorder

import android.view.View
import android.widget.TextView
import app.resources.StringResources
import app.shoppingcart.period.PeriodSelectDialog
import cart.CartItem
import com.torlanix.data.model.shoppingcart.v4.SelectedDeliveryPeriod
import com.torlanix.module.shoppingcart.ui.daldenex.regularpurchase.RegularPurchaseView
import dropdown.DropdownItem

/** The delivery period row of a regular order: offers the cart's periods and hands the chosen one to the view's period listener. */
class RegularPurchaseClickListener(
    private val view: RegularPurchaseView,
    private val textView: TextView,
    private val wrapper: CartItem,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Each period's id is compared with this one to mark its option as selected.
        val selected = wrapper.shoppingCartInfo.selectedDeliveryPeriod?.id
        val periods = wrapper.shoppingCartInfo.deliveryPeriodList
        // Each option's value is the period id as text, so id 3 becomes "3"; a null name shows as
        // empty text.
        val options = periods.map { DropdownItem("${it.id}", it.name.orEmpty(), isSelected = it.id == selected) }
        PeriodSelectDialog(textView.context, textView.context.getString(StringResources.shoppingcart_regular_order_period_title), options) { item ->
            textView.text = item.text
            // toIntOrNull turns "3" back into 3, and gives null for any value that is not a whole
            // number.
            view.periodListener?.invoke(SelectedDeliveryPeriod(item.value.toIntOrNull(), item.text))
        }.show()
    }
}
