package com.torlanix.data.model.salepage

import com.google.gson.annotations.SerializedName

/** Post body listing SKU ids (comma separated). */
data class SkuPostRawData(
    @SerializedName("SkuList")
    val skuList: String = ""
)
