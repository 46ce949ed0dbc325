package currency

import app.currency.CurrencyAmount
import java.math.BigDecimal

/** An amount in the shop's currency, as [CurrencyFormatter] formats it. */
object CurrencyAmountFactory {
    @JvmStatic
    fun of(amount: BigDecimal?): CurrencyAmount = CurrencyFormatter.from(amount)

    /** The same as [of], under the name the price text views call. */
    @JvmStatic
    fun create(amount: BigDecimal?): CurrencyAmount = of(amount)
}
