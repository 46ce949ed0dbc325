package com.torlanix.data.model.shoppingcart.v4


enum class StatisticsTypeDef {
    FreeOfCharge, PXPayPlus, PXPay, GooglePay;
    val value: String get() = name
    companion object {
        @JvmStatic fun from(value: String?): StatisticsTypeDef? = values().firstOrNull { it.name.equals(value, true) }
    }
}
