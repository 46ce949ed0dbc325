package com.torlanix.data.model.shopapp.home

import com.google.gson.annotations.SerializedName

/** A component of the shop home template. */
data class ShopHomeTemplateComponent(
    @JvmField @SerializedName("AdCode")
    val AdCode: String? = null,
    @JvmField @SerializedName("ComponentName")
    val ComponentName: String? = null
)
