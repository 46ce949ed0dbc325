package com.garravio.sdk.wallet

/** Card brands the wallet draws a logo for; [find] matches a card's brand name ignoring case. */
enum class CreditCardType {
    UNIONPAY, VISA, JCB, MASTERCARD;

    companion object {
        fun find(brand: String?): CreditCardType? = values().firstOrNull { it.name.equals(brand, ignoreCase = true) }
        fun fromName(brand: String?): CreditCardType? = find(brand)
        val Visa get() = VISA
        val MasterCard get() = MASTERCARD
        val UnionPay get() = UNIONPAY
    }
}
