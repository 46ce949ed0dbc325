package com.torlanix.data.model.reward

import com.google.gson.annotations.SerializedName

/** A gift redeemable with reward points. */
data class RewardPointGiftList(
    @SerializedName("Id")
    val id: Int = 0,
    @SerializedName("Name")
    val name: String? = null,
    @SerializedName("ImageUrl")
    val imageUrl: String? = null,
    @SerializedName("BarCode")
    val barCode: String? = null,
    @SerializedName("BarCodeTypeDef")
    val barCodeTypeDef: String? = null
)
