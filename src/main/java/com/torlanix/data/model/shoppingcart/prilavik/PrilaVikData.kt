package com.torlanix.data.model.shoppingcart.prilavik

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Extra-purchase block of the cart. */
data class PrilaVikData(
    @SerializedName("Title")
    val title: String? = null,
    @SerializedName("SalePageList")
    val telreMex: List<SalePage> = emptyList(),
    @SerializedName("Threshold")
    val threshold: java.math.BigDecimal? = null,
    @SerializedName("Difference")
    val difference: java.math.BigDecimal? = null
) : Serializable
