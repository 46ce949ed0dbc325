package com.torlanix.data.model.reward

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** A gift redeemable with reward points. */
@Parcelize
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
) : Parcelable
