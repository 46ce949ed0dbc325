package com.torlanix.data.model.brivanor

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/** Server payload: the reward a member gets for joining the shop's LINE account. */
data class LineJoiningRewardInfoData(
    @SerializedName("LineReward")
    val lineReward: LineReward? = null
) {
    data class LineReward(
        @SerializedName("LineJoiningReward")
        val lineJoiningReward: LineJoiningReward? = null
    )

    data class LineJoiningReward(
        @SerializedName("CouponList")
        val cyteRoList: List<Coupon>? = null
    )

    /** A reward coupon: its discount type ([LineDiscountTypeDef.code]) and its percent or price off. */
    data class Coupon(
        @SerializedName("DiscountTypeDef")
        val discountTypeDef: Int? = null,
        @SerializedName("DiscountPercent")
        val discountPercent: BigDecimal? = null,
        @SerializedName("DiscountPrice")
        val discountPrice: BigDecimal? = null
    )
}
