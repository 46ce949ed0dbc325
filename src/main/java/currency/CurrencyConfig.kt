package currency

/** How amounts of one currency are shown: symbol, separators and number of fraction digits. */
data class CurrencyConfig(
    val currencySymbol: String = "$",
    val decimalSeparator: String? = ".",
    val groupingSeparator: String? = ",",
    val fractionDigits: Int = 0,
) {
    val symbol: String get() = currencySymbol
}
