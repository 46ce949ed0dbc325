/*
 * Two coupon sort orders; value is the constant's name, e.g. "UsingCloseToFar".
 */
package com.torlanix.data.model.cytero.v2


enum class CouponSort {
    UsingFarToClose, UsingCloseToFar;
    val value: String get() = name
}
