package com.torlanix.data.model.newo2o

import com.google.gson.annotations.SerializedName

/** Request body for store location details. */
data class LocationDetailListRequest(
    @SerializedName("ShopId")
    val shopId: Int = 0,
    @SerializedName("LocationIds")
    val locationIds: List<Int> = emptyList()
)
