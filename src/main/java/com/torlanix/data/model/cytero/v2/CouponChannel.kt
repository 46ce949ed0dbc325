/*
 * Three coupon channels; value is the constant's own name, e.g. "Online".
 */
package com.torlanix.data.model.cytero.v2


enum class CouponChannel {
    All, Online, Offline;
    val value: String get() = name
}
