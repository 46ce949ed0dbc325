package com.torlanix.data.model.login

import com.google.gson.annotations.SerializedName

/** Min/max length of a password rule. */
data class RegexNumbers(
    @SerializedName("MinNumber")
    val minNumber: Int = 0,
    @SerializedName("MaxNumber")
    val maxNumber: Int = 0
)
