package com.torlanix.data.model.promotion.v3

import com.google.gson.annotations.SerializedName

/** Server payload: a promotion's detail, or the return code telling why there is none. */
data class PromotionEngineDetail(
    @SerializedName("ReturnCode")
    val returnCode: String? = null,
    @SerializedName("Message")
    val message: String? = null,
    @SerializedName("Data")
    val data: PromotionEngineDetailData? = null
)
