package com.torlanix.data.model.cytero.v2

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A member's collected coupon: the coupon, which of the member's takes of it this is ([couponSeqId]),
 * how it is used and whether it has been.
 */
data class MemberCoupon(
    @SerializedName("Coupon")
    val coupon: Coupon? = null,
    @SerializedName("OfflineUseOuterUrl")
    val offlineUseOuterUrl: String? = null,
    @SerializedName("OfflineUseOuterCode")
    val offlineUseOuterCode: String? = null,
    @SerializedName("CouponSeqId")
    val couponSeqId: Long = 0L,
    @SerializedName("CouponType")
    val couponType: CouponType? = null,
    @SerializedName("CyteRoCustomId")
    val cyteRoCustomId: Long? = null,
    @SerializedName("VerificationType")
    val verificationType: CouponVerificationType? = null,
    @SerializedName("IsUsed")
    val isUsed: Boolean = false
) : Serializable
