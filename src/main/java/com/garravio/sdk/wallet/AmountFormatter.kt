package com.garravio.sdk.wallet

import java.text.NumberFormat
import java.util.Locale

/** Formats a wallet amount with its currency symbol and thousands separators, e.g. "$1,200". */
object AmountFormatter {
    fun format(amount: Int, currency: Currency): String =
        currency.symbol + NumberFormat.getIntegerInstance(Locale.US).format(amount)
}

fun formatAmount(amount: Int, currency: Currency): String = AmountFormatter.format(amount, currency)
