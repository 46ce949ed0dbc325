package com.torlanix.data.model.shopapp

import com.google.gson.annotations.SerializedName

/** Shop status. */
data class ShopStatus(
    @JvmField @SerializedName("Var_IsEnable")
    var IsEnable: Boolean = false
)
