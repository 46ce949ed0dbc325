/*
 * Price display mode; from() matches names case-insensitively, else returns Price.
 */
package com.torlanix.data.model.salepage


enum class PriceDisplayType {
    Price, PointPay;
    companion object {
        @JvmStatic fun from(value: String?): PriceDisplayType = values().firstOrNull { it.name.equals(value, true) } ?: Price
    }
}
