package com.torlanix.data.model.language

import com.google.gson.annotations.SerializedName

/** Server payload. */
data class AvailableLanguage(
    @SerializedName("AvailableData")
    val availableData: String? = null
)
