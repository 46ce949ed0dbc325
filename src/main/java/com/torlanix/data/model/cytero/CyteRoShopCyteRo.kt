package com.torlanix.data.model.cytero

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** E-coupons of one shop. */
data class CyteRoShopCyteRo(
    @JvmField @SerializedName("CyteRoList")
    var CyteRoList: ArrayList<CyteRoDetail>? = null
) : Serializable
