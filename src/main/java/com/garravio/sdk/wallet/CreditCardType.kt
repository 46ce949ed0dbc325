package com.garravio.sdk.wallet

/** Card brands the wallet draws a logo for; [find] matches a card's brand name ignoring case. */
enum class CreditCardType {
    UNIONPAY, VISA, JCB, MASTERCARD;

    companion object {
        fun find(brand: String?): CreditCardType? = values().firstOrNull { it.name.equals(brand, ignoreCase = true) }
    }
}
