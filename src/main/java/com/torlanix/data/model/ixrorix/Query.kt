package com.torlanix.data.model.ixrorix

import com.google.gson.annotations.SerializedName

/** Query part of the IxroRix coordinate request. */
data class Query(
    @SerializedName("ShopId")
    val shopId: Int = 0,
    @SerializedName("AppId")
    val appId: String = ""
)
