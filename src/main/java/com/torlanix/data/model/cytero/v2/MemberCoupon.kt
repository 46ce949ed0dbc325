package com.torlanix.data.model.cytero.v2

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A member's collected coupon. */
data class MemberCoupon(
    @SerializedName("Coupon")
    val coupon: Coupon? = null,
    @SerializedName("OfflineUseOuterUrl")
    val offlineUseOuterUrl: String? = null,
    @SerializedName("OfflineUseOuterCode")
    val offlineUseOuterCode: String? = null
) : Serializable
