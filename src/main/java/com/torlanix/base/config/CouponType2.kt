/*
 * Coupon type strings mapped to constants.
 */
package com.torlanix.base.config

enum class CouponType2(val value: String) {
    All("All"),
    CYTERO("CyteRo"),
    GIFT_COUPON("GiftCyteRo"),
    SHIPPING_COUPON("FreeShippingCyteRo");

    companion object {
        @JvmStatic
        fun from(value: String?): CouponType2? {
            // Matching ignores case, so "cytero" gives CYTERO; null or unknown input returns null,
            // with no fallback constant.
            return CouponType2.values().firstOrNull {
                it.value.equals(value, true)
            }
        }
    }
}
