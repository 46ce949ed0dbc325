package com.torlanix.data.model.cytero

import com.google.gson.annotations.SerializedName
import com.torlanix.data.model.category.Category

/** Response of the coupon product categories. */
data class CyteRoProductCategoryReturnCode(
    @SerializedName("ReturnCode")
    val returnCode: String? = null,
    @SerializedName("Message")
    val message: String? = null,
    @SerializedName("CategoryList")
    val categoryList: List<Category>? = null
)
