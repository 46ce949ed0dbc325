package com.torlanix.data.model.promotion

import com.google.gson.annotations.SerializedName

/** Response with the sale page of a free gift. */
data class FreeGiftSalePage(
    @JvmField @SerializedName("Data")
    val Data: Payload? = null
) {
    /** Free gift sale page payload. */
    data class Payload(@JvmField @SerializedName("ShortDescription") val ShortDescription: String? = null)
}
