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
}
