package com.torlanix.data.model.storestock

import com.google.gson.annotations.SerializedName

/** Server payload. */
data class StoreStockItemData(
    @SerializedName("StoreId")
    val storeId: Long? = null
)
