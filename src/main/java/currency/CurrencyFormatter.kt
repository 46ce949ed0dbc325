package currency

import app.currency.CurrencyAmount
import app.currency.CurrencyFormat
import java.math.BigDecimal

/** Amounts of the shop's currency shown in the member's chosen currency, at the stored exchange rate. */
object CurrencyFormatter {
    /** A null amount shows as zero. */
    @JvmStatic
    fun from(amount: BigDecimal?): CurrencyAmount = CurrencyFormat.fromConverted(amount ?: BigDecimal.ZERO)

    /** The chosen currency's symbol, as [from] shows it (the member card row's "$-" for a missing amount). */
    @JvmStatic
    fun currencySymbol(): String = from(null).format.decimalFormatSymbols.currencySymbol

    /** The same as [from], under the name the shipping options call. */
    @JvmStatic
    fun toCurrencyAmount(amount: BigDecimal?): CurrencyAmount = from(amount)

    /** A delivery type's description as checkout shows it: the shop's text, without surrounding blanks. */
    @JvmStatic
    fun formatDescription(description: String): String = description.trim()
}
