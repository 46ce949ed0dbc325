package com.torlanix.data.model.referee

import com.google.gson.annotations.SerializedName

/** Server payload. */
data class RefereeInsert(
    @SerializedName("ReturnCode")
    val returnCode: String? = null
)
