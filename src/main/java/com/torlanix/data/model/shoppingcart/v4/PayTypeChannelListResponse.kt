/*
 * Response envelope carrying the return code, the message and the pay type channel list.
 */
package com.torlanix.data.model.shoppingcart.v4

import com.google.gson.annotations.SerializedName

/** Pay type channel list response. */
data class PayTypeChannelListResponse(
    @SerializedName("ReturnCode")
    val returnCode: String? = null,
    @SerializedName("Message")
    val message: String? = null,
    @SerializedName("Data")
    val data: Data? = null
) {
    /**
     * Payload wrapping the list of PayTypeChannel entries, each a pay type with its channels.
     */
    data class Data(
        @SerializedName("PayTypeChannelList")
        val payTypeChannelList: List<PayTypeChannel> = emptyList()
    )
}
