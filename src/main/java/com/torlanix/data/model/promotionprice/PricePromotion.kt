package com.torlanix.data.model.promotionprice

import java.io.Serializable
import java.math.BigDecimal

/** A promotion price shown on a product card. */
data class PricePromotion(
    val price: BigDecimal = BigDecimal.ZERO,
    val suggestPrice: BigDecimal = BigDecimal.ZERO,
    val promotionLabel: String = ""
) : Serializable {
    companion object {
        /** Missing values become zero prices and an empty label. */
        @JvmStatic
        fun from(data: DiscountPrice?): PricePromotion = PricePromotion(
            data?.price ?: BigDecimal.ZERO,
            data?.suggestPrice ?: BigDecimal.ZERO,
            data?.promotionLabel.orEmpty()
        )
    }
}
