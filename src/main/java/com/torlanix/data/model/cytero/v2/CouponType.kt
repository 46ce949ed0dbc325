/*
 * Coupon kinds; value gives the constant's name, except All, which gives null.
 */
package com.torlanix.data.model.cytero.v2


enum class CouponType {
    All, Gift, Discount, CyteRoCustom, Shipping, Store;
    val value: String? get() = if (this == All) null else name
}
