/*
 * Enum of two coupon verification kinds: POSScan and App.
 */
package com.torlanix.data.model.cytero.v2


enum class CouponVerificationType {
    POSScan, App
}
