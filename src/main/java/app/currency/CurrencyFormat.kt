package app.currency

import app.launch.AppContextHolder
import app.locale.LocaleHelper
import app.locale.LocaleHelper.getExchangeRate
import locale.LocaleConfig
import java.math.BigDecimal

/** Amounts as the cart's loyalty point dialog shows them. */
object CurrencyFormat {
    /** [price] in the shop's currency, unconverted, beside the currency symbol of the dialog's input. */
    @JvmStatic
    fun fromPrice(price: BigDecimal): CurrencyAmount =
        CurrencyAmount(CurrencyFormatter(LocaleHelper.findCurrencyOrFirst(LocaleConfig(AppContextHolder.getContext()).getRegion())), price, BigDecimal.ONE)

    /** [amount] of the shop's currency in the member's chosen currency, at the stored exchange rate. */
    @JvmStatic
    fun fromConverted(amount: BigDecimal): CurrencyAmount {
        val config = LocaleConfig(AppContextHolder.getContext())
        val code = config.getCurrencyCode()
        return CurrencyAmount(CurrencyFormatter(LocaleHelper.findCurrencyOrFirst(code)), amount, config.getExchangeRate(code))
    }
}
