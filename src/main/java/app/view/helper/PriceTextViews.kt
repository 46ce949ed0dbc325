/*
 * Fills two text views with currency-formatted prices, hiding the discount view when both prices
 * are equal.
 */
package app.view.helper

import android.view.View
import android.widget.TextView
import currency.CurrencyAmountFactory
import java.math.BigDecimal

/**
 * Helper can do some generic works to two [TextView]s to show price
 */
class PriceTextViews(val priceView: TextView?, val discountPriceView: TextView?) {
    companion object {
        @JvmStatic
        fun setPriceText(views: PriceTextViews, orgPrice: BigDecimal?, discountPrice: BigDecimal?) = views.setPriceText(orgPrice, discountPrice)
    }

    fun setPriceText(orgPrice: BigDecimal?, discountPrice: BigDecimal?) {
        // Any null view or price makes the call a no-op, leaving previous text unchanged.
        if (priceView == null || discountPriceView == null || orgPrice == null || discountPrice == null) return

        val orgPriceAmount = CurrencyAmountFactory.create(orgPrice)
        orgPriceAmount.showCurrencySymbol = true
        priceView.text = orgPriceAmount.toString()

        // Uses BigDecimal equals, which compares scale too: 100 and 100.00 differ, so both prices
        // show.
        if (orgPrice == discountPrice) {
            // INVISIBLE, not GONE, so the view keeps its layout space.
            discountPriceView.visibility = View.INVISIBLE
        } else {
            val discountPriceAmount = CurrencyAmountFactory.create(discountPrice)
            discountPriceAmount.showCurrencySymbol = true
            discountPriceView.text = discountPriceAmount.toString()
            discountPriceView.visibility = View.VISIBLE
        }

    }
}
