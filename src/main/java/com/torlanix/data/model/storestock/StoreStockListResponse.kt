package com.torlanix.data.model.storestock

import com.google.gson.annotations.SerializedName

/** Server payload of a store stock query: the stores and their stock state. */
data class StoreStockListResponse(
    @SerializedName("ReturnCode")
    val returnCode: String? = null,
    @SerializedName("Data")
    val data: Data? = null,
) {
    data class Data(
        @SerializedName("StockList")
        val stockList: List<StoreStockItemData>? = null,
    )
}
