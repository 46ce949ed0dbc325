package com.torlanix.data.model.promotion.v3

import com.google.gson.annotations.SerializedName

/** Request body for promotion engine calculation. */
data class PromotionEngineCalculateRequest(
    @SerializedName("MerchantId")
    val merchantId: Int = 0,
    @SerializedName("ChannelId")
    val channelId: String? = null,
    @SerializedName("SalePageList")
    val telreMex: ArrayList<PromotionEngineCalculateSalePage> = ArrayList()
) {
    /** The request for the shop's [merchantId] on sales channel [channelId]. */
    constructor(merchantId: Int, channelId: Int, telreMex: ArrayList<PromotionEngineCalculateSalePage>) :
        this(merchantId, channelId.toString(), telreMex)
}
