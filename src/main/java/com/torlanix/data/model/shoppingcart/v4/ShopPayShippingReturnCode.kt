package com.torlanix.data.model.shoppingcart.v4

import com.google.gson.annotations.SerializedName

/** Shop pay/shipping types response. */
data class ShopPayShippingReturnCode(
    @SerializedName("ReturnCode")
    val returnCode: String? = null,
    @SerializedName("Message")
    val message: String? = null,
    @SerializedName("Data")
    val data: Data? = null
) {
    /** How checkout shows each of the shop's pay and shipping types. */
    data class Data(
        @SerializedName("ShopPayTypeDisplaySettingDetailList")
        val shopPayTypeDisplaySettingDetailList: List<DisplayPayType> = emptyList(),
        @SerializedName("ShopShippingTypeDisplaySettingDetailList")
        val shopShippingTypeDisplaySettingDetailList: List<ShopShippingTypeDisplaySettingDetail> = emptyList()
    )
}
