package com.torlanix.data.model.shoppingcart.v4

import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/** A pay type option. */
@Parcelize
data class DisplayPayType(
    @SerializedName("PayType")
    val payType: String? = null,
    @SerializedName("StatisticsTypeDef")
    val statisticsTypeDef: String? = null,
    @SerializedName("DisplayName")
    val displayName: String? = null,
    /** The hint of a promotion for paying this way, null for none. */
    @SerializedName("PromotionHint")
    val promotionHint: String? = null
) : Serializable, Parcelable
