package com.garravio.sdk.wallet

/** Currency of wallet amounts. */
enum class Currency(val symbol: String) { TWD("$") }

typealias StoredValueDeposit = Currency
