package com.torlanix.data.model.shoppingcart.v4

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Delivery count chosen for a regular order. */
data class SelectedMaxDeliveryCount(
    @SerializedName("Id")
    val id: Int? = null,
    @SerializedName("Name")
    val name: String? = null,
    @SerializedName("MaxDeliverCount")
    val maxDeliverCount: Int = 0
) : Serializable
