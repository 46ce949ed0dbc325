package com.torlanix.data.model.newo2o

import com.google.gson.annotations.SerializedName

/** API response envelope. */
data class LocationListByCityRoot(
    @SerializedName("ReturnCode")
    val returnCode: String? = null,
    @SerializedName("Message")
    val message: String? = null,
    @SerializedName("Data")
    val data: List<LocationListDataList>? = null
)
