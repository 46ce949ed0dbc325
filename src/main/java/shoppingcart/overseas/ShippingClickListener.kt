package shoppingcart.overseas

import android.view.View
import app.telrinex.ui.ActionButtonState
import app.telrinex.ui.StatusPanelController
import com.torlanix.utils.DialogUtils

/** Type 1: the order status panel's action button; opens the item's page and tracks the click by its label. */
class ShippingClickListener(private val type: Int, private val target: Any, private val item: Any) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            1 -> (target as StatusPanelController).run {
                val button = item as ActionButtonState.Item
                DialogUtils.openUrl(activity, button.url, false)
                trackEvent(button.label)
            }
        }
    }
}
