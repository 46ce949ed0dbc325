package com.torlanix.data.model.login

import com.google.gson.annotations.SerializedName

/** Server payload. */
data class CountryProfile(
    @SerializedName("AliasCode")
    val aliasCode: String? = null
)
