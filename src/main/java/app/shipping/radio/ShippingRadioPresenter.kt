package app.shipping.radio

import android.view.View
import androidx.appcompat.app.AlertDialog
import app.resources.StringResources

/** A shipping option row's state: where it stands in the list. */
class ShippingRadioPresenter(private val view: ShippingRadioView) {
    var position = -1
}

/** A delivery type's weight billing: its id, whether its fee goes by weight, whether it ships abroad. */
data class ShippingWeightProfile(val id: Long, val isWeightBilling: Boolean, val isOversea: Boolean)

/** A weight-billed delivery line's info icon: tells the member the fee goes by the cart's weight (abroad, only to some regions). */
class RegisterStatusAction(private val profile: ShippingWeightProfile, private val view: ShippingRadioView) : View.OnClickListener {
    override fun onClick(v: View?) {
        AlertDialog.Builder(view.context)
            .setMessage(if (profile.isOversea) StringResources.shoppingcart_hint_overweight_only_some_regions else StringResources.shoppingcart_delivery_shipping_total_weight)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
