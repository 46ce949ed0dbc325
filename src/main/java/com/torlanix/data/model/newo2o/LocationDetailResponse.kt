package com.torlanix.data.model.newo2o

import com.google.gson.annotations.SerializedName

/** API response envelope of one store's detail. */
data class LocationDetailResponse(
    @SerializedName("ReturnCode")
    val returnCode: String? = null,
    @SerializedName("Message")
    val message: String? = null,
    @SerializedName("Data")
    val datum: LocationListDataList? = null
)
