package com.torlanix.data.model.shoppingcart

import com.google.gson.annotations.SerializedName

/** Request body to add a sale page to the cart. */
data class AddToShoppingCartRequest(
    @SerializedName("ShopId")
    val shopId: Int = 0,
    @SerializedName("SalePageId")
    val salePageId: Int = 0,
    @SerializedName("SaleProductSKUId")
    val skuId: Int = 0,
    @SerializedName("Qty")
    val qty: Int = 0,
    @SerializedName("CertificationId")
    val certificationId: String? = null,
    @SerializedName("IsOversea")
    val isOversea: Int = 0,
    @SerializedName("IsSamsungAccess")
    val isSamsungAccess: Boolean = false,
    @SerializedName("PartialPrepaidPrice")
    val partialPrepaidPrice: java.math.BigDecimal? = null,
    @SerializedName("PayType")
    val payType: String? = null,
    @SerializedName("PointsPayId")
    val pointsPayId: Long? = null
)
