package com.garravio.sdk.wallet.data.paytype

/** The wallet's payment types, by the value the server uses for payType. */
enum class PayType(val value: String) {
    CreditCard("CreditCard"), StoredValue("StoredValue");

    companion object {
        @JvmStatic
        fun fromValue(value: String?): PayType? = entries.firstOrNull { it.value.equals(value, ignoreCase = true) }
    }
}
