package com.torlanix.data.model.salepage

import com.google.gson.annotations.SerializedName

/** Server payload. */
data class SalePageSmartTagData(
    @SerializedName("ProductList")
    val productList: List<String> = emptyList()
)
