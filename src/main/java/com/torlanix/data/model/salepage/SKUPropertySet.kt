package com.torlanix.data.model.salepage

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One SKU of a sale page. */
data class SKUPropertySet(
    @JvmField @SerializedName("SaleProductSKUId")
    val SaleProductSKUId: Int = 0,
    @JvmField @SerializedName("PropertyNameSet")
    val PropertyNameSet: String? = null,
    @JvmField @SerializedName("SellingQty")
    val SellingQty: Int = 0,
    @JvmField @SerializedName("Price")
    val Price: java.math.BigDecimal? = null
) : Serializable
