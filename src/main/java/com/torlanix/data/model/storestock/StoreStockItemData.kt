package com.torlanix.data.model.storestock

import com.google.gson.annotations.SerializedName

/** Server payload: one store and the stock state of the queried SKU there. */
data class StoreStockItemData(
    @SerializedName("StoreId")
    val storeId: Int = 0,
    @SerializedName("StoreName")
    val storeName: String = "",
    @SerializedName("StoreState")
    val storeState: String = "",
)
