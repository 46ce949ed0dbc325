package com.torlanix.data.model.login

import com.google.gson.annotations.SerializedName

/** API response envelope. */
data class GetCountryProfileListResponse(
    @SerializedName("ReturnCode")
    val returnCode: String? = null,
    @SerializedName("Message")
    val message: String? = null,
    @SerializedName("Data")
    val data: List<CountryProfile> = emptyList()
)
