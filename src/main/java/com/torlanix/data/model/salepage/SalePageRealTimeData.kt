package com.torlanix.data.model.salepage

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Real-time (stock and price) part of a sale page. */
data class SalePageRealTimeData(
    @SerializedName("SalePageId")
    val salePageId: Int = 0,
    @SerializedName("IsSoldOut")
    val isSoldOut: Boolean = false,
    @SerializedName("SoldQty")
    val soldQty: Int? = null,
    @SerializedName("SellingQty")
    val sellingQty: Int? = null,
    @SerializedName("Price")
    val price: java.math.BigDecimal? = null
) : Serializable {
    /** The state the sale page's real-time query gave. */
    constructor(info: salepageinfo.RealTimeInfoData) : this(isSoldOut = info.isSoldOut, price = info.price)

    companion object {
        @JvmField val EMPTY = SalePageRealTimeData()
    }
}
