package com.torlanix.data.model.referee

import com.google.gson.annotations.SerializedName

/** Response telling whether the member already has a referee, with the referee's info. */
data class IsHasRefereeInfo(
    @SerializedName("ReturnCode")
    val returnCode: String? = null,
    @SerializedName("Message")
    val message: String? = null,
    @SerializedName("Data")
    val data: HasRefereeInfo = HasRefereeInfo()
)
