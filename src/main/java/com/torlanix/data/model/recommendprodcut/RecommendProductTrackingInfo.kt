package com.torlanix.data.model.recommendprodcut

import com.google.gson.annotations.SerializedName

/** Tracking info of a recommended product list. */
data class RecommendProductTrackingInfo(
    @SerializedName("RecommendType")
    val recommendType: String? = null,
    @SerializedName("RecommendSource")
    val recommendSource: String? = null
)
