/*
 * Names coupon discount types by the Int code that Coupon.discountTypeDef carries.
 */
package com.torlanix.data.model.brivanor


enum class LineDiscountTypeDef(val code: Int) {
    Unknown(0)
}
