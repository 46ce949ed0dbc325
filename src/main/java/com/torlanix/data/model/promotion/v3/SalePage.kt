package com.torlanix.data.model.promotion.v3

import com.google.gson.annotations.SerializedName

/** Server payload. */
class SalePage(@SerializedName("SalePageId") val salePageId: Long = 0)
