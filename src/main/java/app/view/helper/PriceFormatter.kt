package app.view.helper

import android.content.Context
import currency.CurrencyFormatter
import currency.PointsPayFormatter
import na.AppStrings
import java.math.BigDecimal

/** The two price lines of a product card: the price to pay, and the price it is compared with. */
class PriceFormatter(private val context: Context) {
    /** [suggestPriceText] is null when there is nothing to compare with. */
    class Result(val priceText: String, val suggestPriceText: String?)

    /**
     * A points-pay price ([pairsPoints] points plus [pairsPrice]) is compared with the plain
     * [price]; any other price with [suggestPrice], when that is higher.
     */
    fun format(price: BigDecimal, suggestPrice: BigDecimal, pairsPrice: BigDecimal?, pairsPoints: Int?): Result =
        if (pairsPoints != null) {
            Result(PointsPayFormatter.format(pairsPoints, context.getString(AppStrings.points), pairsPrice ?: BigDecimal.ZERO), money(price))
        } else {
            Result(money(price), if (suggestPrice > price) money(suggestPrice) else null)
        }

    private fun money(amount: BigDecimal) = CurrencyFormatter.from(amount).apply { showCurrencySymbol = true }.toString()
}
