package app.shoppingcart.paytype

import com.torlanix.data.model.shoppingcart.v4.ShopShippingTypeDisplaySettingDetail

/** The display settings of the shop's shipping types. */
class ShippingTypeData @JvmOverloads constructor(
    val shippingTypes: List<ShopShippingTypeDisplaySettingDetail> = emptyList(),
)
