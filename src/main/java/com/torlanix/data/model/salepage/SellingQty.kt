package com.torlanix.data.model.salepage

import com.google.gson.annotations.SerializedName

/** Quantity of a sale page still on sale. */
data class SellingQty(@SerializedName("SellingQty") val SellingQty: Int = 0)
