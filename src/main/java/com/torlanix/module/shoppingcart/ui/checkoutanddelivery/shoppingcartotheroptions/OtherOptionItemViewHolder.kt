package com.torlanix.module.shoppingcart.ui.checkoutanddelivery.shoppingcartotheroptions

import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import app.shoppingcart.listener.DeliveryOptionSelectListener
import app.shoppingcart.listener.OtherOptionBaseViewHolder
import app.shoppingcart.listener.OtherOptionItem
import com.torlanix.R
import shippingtype.formatShippingFee

/** DeliveryOptionSelectListener takes the holder of a row as ShoppingCartDeliveryOtherOptionHost. */
typealias ShoppingCartDeliveryOtherOptionHost = OtherOptionItemViewHolder

/** A delivery type of a temperature group: its name and fee, ticked when picked; a tap picks it through DeliveryOptionSelectListener. */
class OtherOptionItemViewHolder(view: View, val optionClickListener: ShoppingCartDeliveryOtherOptionAdapter.OtherOptionItemListener) :
    OtherOptionBaseViewHolder(view) {
    override fun bind(item: OtherOptionItem) {
        val option = item.deliveryOption.deliveryType
        itemView.requireViewById<TextView>(R.id.other_option_name).text = option.typeName ?: option.name
        itemView.requireViewById<TextView>(R.id.other_option_fee).text = itemView.context.formatShippingFee(item.deliveryOption.totalFee)
        val radio = itemView.requireViewById<RadioButton>(R.id.other_option_radio)
        radio.isChecked = item.deliveryOption.isSelected
        val pick = DeliveryOptionSelectListener(this, item)
        itemView.setOnClickListener(pick)
        radio.setOnClickListener(pick)
    }
}
