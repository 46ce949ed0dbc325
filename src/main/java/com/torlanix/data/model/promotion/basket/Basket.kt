package com.torlanix.data.model.promotion.basket

import com.google.gson.annotations.SerializedName

/** Response of a promotion basket. */
data class Basket(
    @SerializedName("ReturnCode")
    val returnCode: String? = null,
    @SerializedName("Message")
    val message: String? = null,
    @SerializedName("Data")
    val data: Data? = null
) {
    /** Payload. */
    data class Data(
        @SerializedName("PromotionDiscountTitle") val promotionDiscountTitle: String? = null,
        @SerializedName("PromotionConditionTitle") val promotionConditionTitle: String? = null
    )
}
