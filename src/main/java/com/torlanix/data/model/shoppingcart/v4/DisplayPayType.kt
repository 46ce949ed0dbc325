package com.torlanix.data.model.shoppingcart.v4

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A pay type option. */
data class DisplayPayType(
    @SerializedName("PayType")
    val payType: String? = null,
    @SerializedName("StatisticsTypeDef")
    val statisticsTypeDef: String? = null,
    @SerializedName("DisplayName")
    val displayName: String? = null,
    /** The app the payment is handed to, null when it is paid in the shop's pages. */
    @SerializedName("AppPackageName")
    val appPackageName: String? = null
) : Serializable
