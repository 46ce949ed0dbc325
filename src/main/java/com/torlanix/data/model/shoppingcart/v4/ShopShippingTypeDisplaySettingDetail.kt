package com.torlanix.data.model.shoppingcart.v4

import com.google.gson.annotations.SerializedName
import com.torlanix.data.model.gson.TorlanixDate
import java.io.Serializable

/** Display setting of a shop shipping type. */
data class ShopShippingTypeDisplaySettingDetail(
    @SerializedName("ShopShippingTypeId")
    val shopShippingTypeId: Long? = null,
    @SerializedName("DisplayEndDateTime")
    val displayEndDateTime: TorlanixDate = TorlanixDate(),
    @SerializedName("DisplayText")
    val displayText: List<String> = emptyList(),
    @SerializedName("ColorCode")
    val colorCode: String = ""
) : Serializable
