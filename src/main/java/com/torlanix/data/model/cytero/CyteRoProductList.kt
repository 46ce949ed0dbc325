package com.torlanix.data.model.cytero

import com.google.gson.annotations.SerializedName

/** Products a coupon applies to. */
data class CyteRoProductList(
    @SerializedName("ProductList")
    val productList: List<CyteRoProduct> = emptyList(),
    @SerializedName("TotalCount")
    val totalCount: Int = 0
)
