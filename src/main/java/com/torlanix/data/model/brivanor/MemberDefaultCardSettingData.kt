package com.torlanix.data.model.brivanor

import com.google.gson.annotations.SerializedName

/** Result of setting the default membership card. */
data class MemberDefaultCardSettingData(
    @SerializedName("ReturnCode")
    val returnCode: ReturnCode? = null,
    @SerializedName("Message")
    val message: String? = null
) {
    /** Return codes of the call. */
    enum class ReturnCode { API0001, API0002 }
}
