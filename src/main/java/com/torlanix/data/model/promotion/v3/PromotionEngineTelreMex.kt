package com.torlanix.data.model.promotion.v3

import com.google.gson.annotations.SerializedName

/** Promotion engine response: one page of sale pages of a promotion. */
data class PromotionEngineTelreMex(
    @SerializedName("ReturnCode")
    val returnCode: String? = null,
    @SerializedName("Message")
    val message: String? = null,
    @SerializedName("Data")
    val data: Data = Data()
) {
    /** A page of sale pages; [nextResultToken] asks for the next page. */
    data class Data(
        @SerializedName("NextResultToken")
        val nextResultToken: String? = null,
        @SerializedName("TotalCount")
        val totalCount: Int = 0,
        @SerializedName("SalePageList")
        val telreMex: List<SalePage> = emptyList()
    )
}
