/*
 * Joins a point count, its label and the cash price shown with its currency symbol into one
 * "points + cash" string.
 */
package currency

import java.math.BigDecimal

/** A points-plus-cash price, such as "100 points + $20". */
object PointsPayFormatter {
    @JvmStatic
    fun format(points: Int, pointsLabel: String, price: BigDecimal): String {
        val cash = CurrencyFormatter.from(price).apply { showCurrencySymbol = true }
        return "$points $pointsLabel + $cash"
    }
}
