package com.torlanix.module.shoppingcart.ui.checkoutanddelivery.shippinglist

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import app.payment.pxpay.ShippingTypeWrapper
import app.shipping.radio.CheckRadioClickListener
import shippingoption.OnShippingViewItemClickListener

/**
 * Checkout's shipping list. A tapped option that is not chosen becomes the chosen one; tapping
 * the chosen one, when it offers more than one delivery type of a temperature, opens those to
 * pick from; an option holding others opens or closes.
 */
class ShippingListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private var listener: OnShippingViewItemClickListener? = null

    init {
        orientation = VERTICAL
    }

    fun setOnShippingViewItemClickListener(listener: OnShippingViewItemClickListener) {
        this.listener = listener
    }

    val checkRadioClickListener = object : CheckRadioClickListener {
        override fun onCheckRadioClick(wrapper: ShippingTypeWrapper) {
            val hasOtherOptions = wrapper.shippingType.deliveryTypeList.groupBy { it.temperatureTypeDef }.values.any { it.size > 1 }
            when {
                !wrapper.checked -> listener?.onShippingSelected(wrapper.position)
                hasOtherOptions -> listener?.onShippingOtherOptionClick(wrapper.position, wrapper)
            }
        }

        override fun onToggle(wrapper: ShippingTypeWrapper) {
            listener?.onShippingToggle(wrapper.position, wrapper)
        }
    }
}
