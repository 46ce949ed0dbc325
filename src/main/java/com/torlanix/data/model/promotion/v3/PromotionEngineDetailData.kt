package com.torlanix.data.model.promotion.v3

import com.google.gson.annotations.SerializedName

/**
 * Server payload: one promotion, its period and rules; a free-gift promotion ([discountTypeDef]
 * "FreeGift") also lists its gifts.
 */
data class PromotionEngineDetailData(
    @SerializedName("PromotionId")
    val promotionId: Long? = null,
    @SerializedName("Title")
    val title: String? = null,
    @SerializedName("Description")
    val description: String? = null,
    @SerializedName("StartDateTime")
    val startDateTime: String? = null,
    @SerializedName("EndDateTime")
    val endDateTime: String? = null,
    @SerializedName("IsPromotionEngine")
    val isPromotionEngine: Boolean = false,
    @SerializedName("DiscountTypeDef")
    val discountTypeDef: String? = null,
    @SerializedName("GiftList")
    val giftList: List<SalePage> = emptyList()
)
