package price

import android.graphics.Paint
import android.view.View
import android.widget.TextView
import currency.CurrencyFormatter
import productmodel.ProductCardPrice
import java.math.BigDecimal

/**
 * Writes a card's prices into its two price texts: the selling price in the first, and the
 * suggested price, struck through, in the second when it is higher than the selling price; both as
 * [CurrencyFormatter] shows them, in the member's chosen currency.
 */
class PriceTextBinder(
    private val price1: TextView,
    private val price2: TextView,
    private val prices: ProductCardPrice,
) {
    fun bind() {
        price1.text = format(prices.price)
        if (prices.suggestPrice > prices.price) {
            price2.visibility = View.VISIBLE
            price2.text = format(prices.suggestPrice)
            price2.paintFlags = price2.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            price2.visibility = View.GONE
        }
    }

    companion object {
        fun format(amount: BigDecimal): String = CurrencyFormatter.from(amount).apply { showCurrencySymbol = true }.toString()
    }
}
