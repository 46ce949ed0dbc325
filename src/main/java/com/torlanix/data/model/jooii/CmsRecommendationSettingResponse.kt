package com.torlanix.data.model.jooii

import com.google.gson.annotations.SerializedName

/** API response envelope. */
data class CmsRecommendationSettingResponse(
    @SerializedName("ReturnCode")
    val returnCode: String? = null,
    @SerializedName("Message")
    val message: String? = null,
    @SerializedName("Data")
    val data: Data = Data()
) {
    /** Whether CMS recommendation is switched on. */
    data class Data(@SerializedName("IsActive") val isActive: Boolean = false)
}
