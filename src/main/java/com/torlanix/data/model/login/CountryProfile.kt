package com.torlanix.data.model.login

import com.google.gson.annotations.SerializedName

/** Server payload. */
data class CountryProfile(
    @SerializedName("AliasCode")
    val aliasCode: String? = null,
    @SerializedName("CountryProfileId")
    val countryId: Long = 0L,
    @SerializedName("DisplayCountryCode")
    val displayCountryCode: String? = null,
    @SerializedName("EnglishName")
    val englishName: String? = null,
    @SerializedName("Name")
    val name: String? = null,
    @SerializedName("CountryCode")
    val countryCode: String? = null,
)
