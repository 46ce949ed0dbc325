package shippingoption

import app.payment.pxpay.ShippingTypeWrapper

/** What the member does in checkout's shipping list, by the option's position. */
interface OnShippingViewItemClickListener {
    fun onShippingSelected(index: Int)

    fun onShippingToggle(index: Int, wrapper: ShippingTypeWrapper)

    fun onShippingOtherOptionClick(index: Int, wrapper: ShippingTypeWrapper)
}
