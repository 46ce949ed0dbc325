package com.torlanix.data.model.cytero

import com.google.gson.annotations.SerializedName

/** Response of the coupon product list. */
data class CyteRoProductListReturnCode(
    @SerializedName("ReturnCode")
    val returnCode: String? = null,
    @SerializedName("Message")
    val message: String? = null,
    @SerializedName("Data")
    val data: CyteRoProductList? = null
)
