package com.torlanix.data.model.storestock

import com.google.gson.annotations.SerializedName

/** Server payload of the shop's note shown above the store stock list. */
data class StoreStockDescriptionResponse(
    @SerializedName("ReturnCode")
    val returnCode: String? = null,
    @SerializedName("Data")
    val data: Data? = null,
) {
    data class Data(
        @SerializedName("Content")
        val content: String? = null,
    )
}
