/*
 * Two shipping coupon discount kinds; from matches text case-insensitively and gives null for null
 * or unknown input.
 */
package com.torlanix.data.model.cytero


enum class ShippingCouponDiscountType {
    FreeShipping, FreeShippingByPercent;
    companion object {
        @JvmStatic fun from(value: String?): ShippingCouponDiscountType? = values().firstOrNull { it.name.equals(value, true) }
    }
}
