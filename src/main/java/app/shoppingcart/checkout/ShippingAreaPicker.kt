package app.shoppingcart.checkout

import com.torlanix.data.model.shoppingcart.v4.ShippingArea

/** Takes the shipping area the member picked and hands it to [onSelect]. */
class ShippingAreaPicker(private val onSelect: (ShippingArea) -> Unit) {
    fun select(area: ShippingArea) = onSelect(area)
}
