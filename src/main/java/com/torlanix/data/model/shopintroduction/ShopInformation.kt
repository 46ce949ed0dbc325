package com.torlanix.data.model.shopintroduction

import com.google.gson.annotations.SerializedName

/** Shop information response. */
data class ShopInformation(
    @SerializedName("ReturnCode")
    val returnCode: String? = null,
    @SerializedName("Data")
    val data: ShopInformationData? = null
)
