/*
 * Payment method kinds; from matches a name ignoring case, so "linepay" gives LinePay, and null or
 * unmatched text gives null.
 */
package com.torlanix.data.model.shoppingcart.v4


enum class StatisticsTypeDef {
    FreeOfCharge, PXPayPlus, PXPay, GooglePay, CreditCardOnce, CreditCardInstallment, ATM, CashOnDelivery, LinePay, CustomOfflinePayment;
    val value: String get() = name
    companion object {
        @JvmStatic fun from(value: String?): StatisticsTypeDef? = values().firstOrNull { it.name.equals(value, true) }
    }
}
