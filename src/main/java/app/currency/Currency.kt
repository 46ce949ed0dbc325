package app.currency

/** Amounts in the shop's currency (the member card row's points value and stored value): currency.CurrencyFormatter. */
typealias Currency = currency.CurrencyFormatter
