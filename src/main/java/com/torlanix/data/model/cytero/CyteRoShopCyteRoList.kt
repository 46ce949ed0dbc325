package com.torlanix.data.model.cytero

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** E-coupons grouped by shop. */
data class CyteRoShopCyteRoList(
    @JvmField @SerializedName("ShopCyteRoList")
    var ShopCyteRoList: List<CyteRoShopCyteRo> = emptyList()
) : Serializable
