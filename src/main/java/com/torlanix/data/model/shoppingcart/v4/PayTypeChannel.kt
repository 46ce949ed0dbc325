package com.torlanix.data.model.shoppingcart.v4

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The channels (e.g. banks) a pay type goes through. */
data class PayTypeChannel(
    @SerializedName("PayType")
    val payType: String? = null,
    @SerializedName("ChannelList")
    val channelList: List<String> = emptyList()
) : Serializable
