package currency

import app.currency.CurrencyAmount
import com.torlanix.base.config.AppConfig2
import java.math.BigDecimal

/** Amounts in the shop's currency, as its first configured currency shows them. */
object CurrencyFormatter {
    /** A null amount shows as zero. */
    @JvmStatic
    fun from(amount: BigDecimal?): CurrencyAmount {
        val config = AppConfig2.currencyConfigs.value.values.firstOrNull() ?: CurrencyConfig()
        return CurrencyAmount(app.currency.CurrencyFormatter(config), amount ?: BigDecimal.ZERO, BigDecimal.ONE)
    }

    /** The shop's currency symbol, as [from] shows it (the member card row's "$-" for a missing amount). */
    @JvmStatic
    fun currencySymbol(): String = from(null).format.decimalFormatSymbols.currencySymbol

    /** The same as [from], under the name the shipping options call. */
    @JvmStatic
    fun toCurrencyAmount(amount: BigDecimal?): CurrencyAmount = from(amount)

    /** A delivery type's description as checkout shows it: the shop's text, without surrounding blanks. */
    @JvmStatic
    fun formatDescription(description: String): String = description.trim()
}
