/*
 * Currency of wallet amounts, only TWD; fromValue matches names ignoring case, returning null
 * otherwise.
 */
package com.garravio.sdk.wallet

/** Currency of wallet amounts. */
enum class Currency(val symbol: String) {
    TWD("$");

    companion object {
        fun fromValue(value: String?): Currency? = entries.firstOrNull { it.name.equals(value, ignoreCase = true) }
    }
}

typealias StoredValueDeposit = Currency

typealias WalletCurrency = Currency

typealias CurrencyInfo = Currency
