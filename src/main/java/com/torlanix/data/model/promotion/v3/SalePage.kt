package com.torlanix.data.model.promotion.v3

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/** Server payload: a sale page of a promotion (a product it covers, or one of its gifts). */
class SalePage(
    @SerializedName("SalePageId") val salePageId: Long = 0,
    @SerializedName("Title") val title: String? = null,
    @SerializedName("Price") val price: BigDecimal? = null,
    @SerializedName("SuggestPrice") val suggestPrice: BigDecimal? = null,
    @SerializedName("PicUrl") val picUrl: String? = null,
    @SerializedName("IsSoldOut") val isSoldOut: Boolean = false,
    @SerializedName("SoldOutActionType") val soldOutActionType: String? = null,
    @SerializedName("IsRestricted") val isRestricted: Boolean = false
)
